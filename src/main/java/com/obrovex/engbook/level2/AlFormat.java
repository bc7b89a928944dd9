/*
 * Base for the metadata scanners: initState stores the options and the byte layer, then calls
 * scanMetaData, which a subclass overrides to fill the public book fields. XML scanners call
 * getXMLText to decode the layer and parseXML, which walks the text and calls the overridable
 * xmlStart, xmlText and xmlEnd hooks while keeping xmlPath as the current element path. The book
 * fields are state shared between the scan and its caller; resetForNewScan clears them before a
 * layer is scanned again, and prepareAll tidies the year and annotation afterwards.
 */
package com.obrovex.engbook.level2;

import com.obrovex.engbook.forpublic.AlBookOptions;
import com.obrovex.engbook.forpublic.AlPublicProfileOptions;
import com.obrovex.engbook.level1.AlFiles;
import com.obrovex.engbook.util.AlOneSeries;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// A book format read from a layer of bytes; the scanners fill the book's metadata.
public abstract class AlFormat {
	/**
	 * Each subclass constructor sets it to name its format, such as "fb2" or "epub".
	 */
	public String ident = null;
	public AlFiles aFiles = null;
	public AlBookOptions bookOptions = null;

	public String bookTitle = null;
	public ArrayList<String> bookAuthors = new ArrayList<>();
	public ArrayList<String> bookGenres = new ArrayList<>();
	public ArrayList<AlOneSeries> bookSeries = new ArrayList<>();
	public String bookLang = null;
	public String bookYear = null;
	public String bookAnnotation = null;
	public String bookCRC = null;
	/**
	 * Byte count of the cover image; of the scanners here only the FB2 one sets it, from the
	 * length of the cover's base64 text.
	 */
	public int imageSizes = 0;
	public boolean isTextFormat = true;

	// New lists, not cleared ones: the previous scan's result keeps the old lists.
	public void resetForNewScan() {
		// ident, bookOptions and isTextFormat are left as they are.
		aFiles = null;
		bookTitle = null;
		bookAuthors = new ArrayList<>();
		bookGenres = new ArrayList<>();
		bookSeries = new ArrayList<>();
		bookLang = null;
		bookYear = null;
		bookAnnotation = null;
		bookCRC = null;
		imageSizes = 0;
	}

	public void initState(AlBookOptions bookOpt, AlFiles myParent, AlPublicProfileOptions profile) {
		bookOptions = bookOpt;
		aFiles = myParent;
		scanMetaData();
	}

	// reads what the format holds of the book from aFiles
	protected void scanMetaData() {
	}

	// the layer's CRC as eight hex digits
	public void updateCRC() {
		// %08X pads to eight upper-case digits, so a CRC of 0x1A2B becomes "00001A2B".
		bookCRC = String.format("%08X", aFiles.getCRC());
	}

	/**
	 * Finds the first run of four digits, so "2005-03-12" gives "2005" and "May 99" gives none.
	 */
	private static final Pattern yearPattern = Pattern.compile("\\d{4}");

	// a date becomes its year; an empty annotation none
	public void prepareAll() {
		if (bookYear != null) {
			Matcher m = yearPattern.matcher(bookYear);
			// With no four-digit run the year becomes null rather than keeping the raw text.
			bookYear = m.find() ? m.group() : null;
		}
		if (bookAnnotation != null) {
			// Trimming first means an annotation of only spaces or line breaks also becomes null.
			bookAnnotation = bookAnnotation.trim();
			if (bookAnnotation.length() == 0)
				bookAnnotation = null;
		}
	}

	protected static String joinName(String first, String middle, String last) {
		// Empty parts leave only outer spaces, which trim removes, so ("", "", "Poe") gives "Poe".
		return (first + ' ' + middle + ' ' + last).trim();
	}

	protected static int parseNum(String s) {
		try {
			// The text is read as a double and truncated, so "3.7" gives 3; null, empty or
			// non-numeric text gives -1, the no-number value of AlOneSeries.
			return (int) Double.parseDouble(s.trim());
		} catch (NullPointerException | NumberFormatException e) {
			return -1;
		}
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	// XML read as text: the charset from the byte order mark or the XML declaration, else UTF-8

	private static final Pattern encodingPattern = Pattern.compile("^\\s*<\\?xml[^>]*encoding\\s*=\\s*[\"']([^\"']+)[\"']");

	protected String getXMLText() {
		byte[] b = aFiles.getBytes(0, aFiles.getSize());
		// A UTF-8 byte order mark is skipped and fixes the charset ahead of any declaration.
		if (b.length >= 3 && (b[0] & 0xff) == 0xef && (b[1] & 0xff) == 0xbb && (b[2] & 0xff) == 0xbf)
			return new String(b, 3, b.length - 3, StandardCharsets.UTF_8);
		// FF FE marks little-endian and FE FF big-endian UTF-16; the mark itself is skipped.
		if (b.length >= 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xfe)
			return new String(b, 2, b.length - 2, StandardCharsets.UTF_16LE);
		if (b.length >= 2 && (b[0] & 0xff) == 0xfe && (b[1] & 0xff) == 0xff)
			return new String(b, 2, b.length - 2, StandardCharsets.UTF_16BE);

		Charset cs = StandardCharsets.UTF_8;
		// The declaration is sought in at most the first 256 bytes, read as ISO-8859-1 so each
		// byte maps to one char whatever the real encoding; encoding="windows-1251" then picks
		// windows-1251.
		Matcher m = encodingPattern.matcher(new String(b, 0, Math.min(b.length, 256), StandardCharsets.ISO_8859_1));
		if (m.find()) {
			try {
				// An unknown or malformed name throws a subtype of IllegalArgumentException and
				// falls back to UTF-8.
				cs = Charset.forName(m.group(1));
			} catch (IllegalArgumentException e) {
				cs = StandardCharsets.UTF_8;
			}
		}
		return new String(b, cs);
	}

	// the local names (no prefix, lower case) of the open elements, as "/a/b/c"
	protected String xmlPath = "";

	/**
	 * Empty here, so a subclass overrides only the hooks it needs.
	 */
	protected void xmlStart(String name, HashMap<String, String> attr) {
	}

	protected void xmlEnd(String name) {
	}

	protected void xmlText(String text) {
	}

	/**
	 * Matches name="value" or name='value'; an attribute without quotes is not matched and is left
	 * out.
	 */
	private static final Pattern attrPattern = Pattern.compile("([\\w:.-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)')");

	// Calls xmlStart, xmlText and xmlEnd for what s holds; xmlPath includes the element in
	// xmlStart and xmlEnd.
	protected void parseXML(String s) {
		// Starting empty for each parse keeps a path left from an earlier document out.
		xmlPath = "";
		int i = 0, n = s.length();
		while (i < n) {
			int lt = s.indexOf('<', i);
			if (lt == -1)
				lt = n;
			// Entities are decoded; one text run can reach xmlText in several calls, split by
			// comments or CDATA, so handlers append rather than assign.
			if (lt > i)
				xmlText(decodeEntities(s.substring(i, lt)));
			if (lt == n)
				break;

			if (s.startsWith("<!--", lt)) {
				int e = s.indexOf("-->", lt);
				// A comment with no end swallows the rest of the text.
				i = e == -1 ? n : e + 3;
				continue;
			}
			if (s.startsWith("<![CDATA[", lt)) {
				int e = s.indexOf("]]>", lt);
				// CDATA content goes to xmlText as it stands, with no entity decoding.
				xmlText(s.substring(lt + 9, e == -1 ? n : e));
				i = e == -1 ? n : e + 3;
				continue;
			}

			int gt = lt + 1;
			char quote = 0;
			// A '>' inside a quoted attribute value is skipped, so <a title="x>y"> ends only after
			// the closing quote.
			while (gt < n && (quote != 0 || s.charAt(gt) != '>')) {
				char c = s.charAt(gt);
				if (quote == 0 && (c == '"' || c == '\''))
					quote = c;
				else if (c == quote)
					quote = 0;
				gt++;
			}
			String tag = s.substring(lt + 1, Math.min(gt, n));
			i = gt + 1;
			// Processing instructions such as <?xml ...?> and declarations such as <!DOCTYPE ...>
			// are skipped and never touch xmlPath.
			if (tag.startsWith("?") || tag.startsWith("!"))
				continue;

			if (tag.startsWith("/")) {
				String name = localName(tag.substring(1).trim());
				xmlEnd(name);
				// xmlEnd runs before the last segment is dropped, so handlers still see the path
				// ending in the closed element; at the root it becomes empty.
				int p = xmlPath.lastIndexOf('/');
				xmlPath = p == -1 ? "" : xmlPath.substring(0, p);
				continue;
			}

			// A self-closing tag such as <image l:href="#c"/> loses its '/' before name and
			// attributes are read, and gets its xmlEnd at once.
			boolean empty = tag.endsWith("/");
			if (empty)
				tag = tag.substring(0, tag.length() - 1);
			int sp = 0;
			while (sp < tag.length() && !Character.isWhitespace(tag.charAt(sp)))
				sp++;
			// The name ends at the first whitespace: <dc:title xml:lang="en"> gives name "title"
			// and attribute lang = "en".
			String name = localName(tag.substring(0, sp));
			HashMap<String, String> attr = new HashMap<>();
			Matcher m = attrPattern.matcher(tag);
			// The region starts after the name, so the name itself is never read as an attribute.
			m.region(sp, tag.length());
			while (m.find())
				attr.put(localName(m.group(1)), decodeEntities(m.group(2) != null ? m.group(2) : m.group(3)));

			// The element is pushed before xmlStart, so a handler sees the path ending in its own
			// name.
			xmlPath = xmlPath + '/' + name;
			xmlStart(name, attr);
			if (empty) {
				xmlEnd(name);
				xmlPath = xmlPath.substring(0, xmlPath.lastIndexOf('/'));
			}
		}
	}

	private static String localName(String s) {
		// Drops any prefix up to the first ':' and lower-cases, so "dc:Creator" becomes "creator";
		// with no colon indexOf gives -1 and the whole name is kept.
		return s.substring(s.indexOf(':') + 1).toLowerCase();
	}

	private static String decodeEntities(String s) {
		// Text with no '&' comes back as the same string, uncopied.
		if (s.indexOf('&') == -1)
			return s;
		StringBuilder sb = new StringBuilder(s.length());
		int i = 0;
		while (i < s.length()) {
			char c = s.charAt(i);
			int e = c == '&' ? s.indexOf(';', i) : -1;
			// A '&' with no ';' after it, or one more than ten chars away, is copied as a plain
			// character.
			if (e == -1 || e - i > 10) {
				sb.append(c);
				i++;
				continue;
			}
			String ent = s.substring(i + 1, e);
			String r = null;
			switch (ent) {
				case "lt": r = "<"; break;
				case "gt": r = ">"; break;
				case "amp": r = "&"; break;
				case "quot": r = "\""; break;
				case "apos": r = "'"; break;
				case "nbsp": r = "\u00A0"; break;
				default:
					try {
						// Numeric references are hex or decimal code points, so "&#x41;" and
						// "&#65;" both give "A".
						if (ent.startsWith("#x") || ent.startsWith("#X"))
							r = new String(Character.toChars(Integer.parseInt(ent.substring(2), 16)));
						else if (ent.startsWith("#"))
							r = new String(Character.toChars(Integer.parseInt(ent.substring(1))));
					} catch (IllegalArgumentException ex) {
						// A bad number or a code point outside Unicode throws an
						// IllegalArgumentException (NumberFormatException is one) and the
						// reference stays as text.
						r = null;
					}
			}
			if (r == null) {
				// An unknown name such as "&copy;" keeps its '&' and scanning goes on from the
				// next char, so the rest is copied as text.
				sb.append(c);
				i++;
			} else {
				sb.append(r);
				i = e + 1;
			}
		}
		return sb.toString();
	}
}
