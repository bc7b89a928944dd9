/*
 * Reads an FB2 with parseXML, keying each hook on the path below title-info. startText and endText
 * share the text buffer and collect flag, and xmlEnd stores the gathered text in the book fields.
 * The coverpage image's href sets coverId, and when a later binary element carries that id, its
 * base64 text is counted to give imageSizes.
 */
package com.obrovex.engbook.level2;

import com.obrovex.engbook.util.AlOneSeries;

import java.util.HashMap;

// The metadata of an FB2: title-info (title, authors, genres, sequences, lang, date,
// annotation) and the size of the cover its coverpage points at.
public class AlScanFB2 extends AlFormatFB2 {
	private static final String TI = "/fictionbook/description/title-info";

	private final StringBuilder text = new StringBuilder();
	private boolean collect = false;
	private String first, middle, last, nick;
	private String coverId = null;

	@Override
	protected void scanMetaData() {
		// A binary counts only after the coverpage has named it, so the id from an earlier scan
		// must not carry over.
		coverId = null;
		collect = false;
		parseXML(getXMLText());
	}

	private void startText() {
		text.setLength(0);
		collect = true;
	}

	private String endText() {
		collect = false;
		return text.toString().trim();
	}

	@Override
	protected void xmlStart(String name, HashMap<String, String> attr) {
		if (xmlPath.startsWith(TI + '/')) {
			switch (xmlPath.substring(TI.length())) {
				case "/book-title":
				case "/genre":
				case "/lang":
				case "/author/first-name":
				case "/author/middle-name":
				case "/author/last-name":
				case "/author/nickname":
				case "/annotation":
					startText();
					break;
				case "/author":
					first = middle = last = nick = "";
					break;
				case "/date":
					// The value attribute gives the date; the element text is used only when it is
					// missing.
					bookYear = attr.get("value");
					startText();
					break;
				case "/coverpage/image":
					String href = attr.get("href");
					// Only the first coverpage image is taken; the part after '#' is the id, so
					// "#cover.jpg" gives "cover.jpg".
					if (href != null && coverId == null)
						coverId = href.substring(href.indexOf('#') + 1);
					break;
			}
			// Any sequence below title-info adds a series, nested ones too, with "" for a missing
			// name and -1 for a missing number; annotation paragraphs are split by newlines, with
			// none before the first.
			if (name.contentEquals("sequence"))
				bookSeries.add(AlOneSeries.addSeries(attr.getOrDefault("name", ""), parseNum(attr.get("number"))));
			else if (name.contentEquals("p") && xmlPath.startsWith(TI + "/annotation/") && text.length() > 0)
				text.append('\n');
		} else if (xmlPath.contentEquals("/fictionbook/binary") && coverId != null && coverId.contentEquals(attr.getOrDefault("id", ""))) {
			startText();
		}
	}

	@Override
	protected void xmlEnd(String name) {
		if (xmlPath.startsWith(TI + '/')) {
			switch (xmlPath.substring(TI.length())) {
				case "/book-title": bookTitle = endText(); break;
				case "/genre": bookGenres.add(endText()); break;
				case "/lang": bookLang = endText(); break;
				case "/author/first-name": first = endText(); break;
				case "/author/middle-name": middle = endText(); break;
				case "/author/last-name": last = endText(); break;
				case "/author/nickname": nick = endText(); break;
				case "/annotation": bookAnnotation = endText(); break;
				case "/date":
					String s = endText();
					if (bookYear == null)
						bookYear = s;
					break;
				case "/author":
					// With first, middle and last all empty the nickname is used instead.
					String a = joinName(first, middle, last);
					bookAuthors.add(a.length() > 0 ? a : nick);
					break;
			}
		} else if (xmlPath.contentEquals("/fictionbook/binary") && collect) {
			// the bytes that the base64 text stands for
			int n = 0, pad = 0;
			String s = endText();
			for (int i = 0; i < s.length(); i++) {
				char c = s.charAt(i);
				if (c == '=')
					pad++;
				else if (!Character.isWhitespace(c))
					n++;
			}
			// Every 4 base64 chars give 3 bytes, less one per '=': "QUJDRA==" has n = 6 and pad =
			// 2, so 8 / 4 * 3 - 2 = 4 bytes.
			imageSizes = (n + pad) / 4 * 3 - pad;
		}
	}

	@Override
	protected void xmlText(String t) {
		if (collect)
			text.append(t);
	}
}
