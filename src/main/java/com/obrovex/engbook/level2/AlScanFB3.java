/*
 * Reads an FB3 description part with parseXML, comparing paths below the fb3-description root.
 * Text collected between the start and end hooks goes into the book fields, while a sequence or a
 * relation subject gathers its parts in fields until its own end tag adds one series or one
 * author.
 */
package com.obrovex.engbook.level2;

import com.obrovex.engbook.util.AlOneSeries;

import java.util.HashMap;

// The description part of an FB3: title, authors, sequence, subjects (the genres), lang, date,
// annotation.
public class AlScanFB3 extends AlFormat {
	private static final String D = "/fb3-description";

	private final StringBuilder text = new StringBuilder();
	private boolean collect = false;
	private boolean isAuthor = false;
	private String first, middle, last, fullName, seriesName;
	private int seriesNum;

	public AlScanFB3() {
		ident = "fb3";
	}

	@Override
	protected void scanMetaData() {
		parseXML(getXMLText());
	}

	@Override
	protected void xmlStart(String name, HashMap<String, String> attr) {
		if (!xmlPath.startsWith(D + '/'))
			return;
		switch (xmlPath.substring(D.length())) {
			case "/title/main":
			case "/sequence/title/main":
			case "/fb3-relations/subject/title/main":
			case "/fb3-relations/subject/first-name":
			case "/fb3-relations/subject/middle-name":
			case "/fb3-relations/subject/last-name":
			case "/fb3-classification/subject":
			case "/lang":
			case "/annotation":
				text.setLength(0);
				collect = true;
				break;
			case "/written/date":
				// The value attribute gives the date; the element text is used only when it is
				// missing.
				bookYear = attr.get("value");
				text.setLength(0);
				collect = true;
				break;
			case "/sequence":
				seriesName = "";
				// The number is read from the start tag; the name comes later from the nested
				// title/main.
				seriesNum = parseNum(attr.get("number"));
				break;
			case "/fb3-relations/subject":
				// Only subjects with link="author" become authors; the name parts are cleared for
				// each subject.
				isAuthor = "author".equalsIgnoreCase(attr.get("link"));
				first = middle = last = fullName = "";
				break;
			default:
				if (name.contentEquals("p") && xmlPath.startsWith(D + "/annotation/") && text.length() > 0)
					text.append('\n');
		}
	}

	@Override
	protected void xmlEnd(String name) {
		if (!xmlPath.startsWith(D + '/'))
			return;
		String path = xmlPath.substring(D.length());
		String s = null;
		// Ends of elements inside the annotation don't stop collecting, so all its paragraphs stay
		// in one text until the annotation itself closes.
		if (collect && !path.startsWith("/annotation/")) {
			collect = false;
			s = text.toString().trim();
		}
		switch (path) {
			case "/title/main": bookTitle = s; break;
			case "/sequence/title/main": seriesName = s; break;
			case "/fb3-relations/subject/title/main": fullName = s; break;
			case "/fb3-relations/subject/first-name": first = s; break;
			case "/fb3-relations/subject/middle-name": middle = s; break;
			case "/fb3-relations/subject/last-name": last = s; break;
			case "/fb3-classification/subject": bookGenres.add(s); break;
			case "/lang": bookLang = s; break;
			case "/annotation": bookAnnotation = s; break;
			case "/written/date":
				if (bookYear == null)
					bookYear = s;
				break;
			case "/sequence":
				// A sequence with no title/main adds a series named "".
				bookSeries.add(AlOneSeries.addSeries(seriesName, seriesNum));
				break;
			case "/fb3-relations/subject":
				if (isAuthor) {
					// The title/main full name is used only when first, middle and last are all
					// empty.
					String a = joinName(first, middle, last);
					bookAuthors.add(a.length() > 0 ? a : fullName);
				}
				break;
		}
	}

	@Override
	protected void xmlText(String t) {
		if (collect)
			text.append(t);
	}
}
