/*
 * Reads an EPUB package document with parseXML: xmlStart picks which metadata children to collect,
 * xmlText appends their text and xmlEnd stores it in the book fields. Series data is gathered
 * across elements in seriesName, seriesId and seriesNum and turned into one AlOneSeries after the
 * parse.
 */
package com.obrovex.engbook.level2;

import com.obrovex.engbook.util.AlOneSeries;

import java.util.HashMap;

// The metadata of an EPUB's package document: Dublin Core title, creators (authors), subjects,
// language, date and description, and the series from calibre's or EPUB 3's meta elements.
public class AlScanEPUB extends AlFormat {
	private final StringBuilder text = new StringBuilder();
	private boolean collect = false;
	private boolean isAuthor = false;
	private String seriesName, seriesId, seriesNum, metaRefines, metaProperty;

	public AlScanEPUB() {
		ident = "epub";
	}

	@Override
	protected void scanMetaData() {
		// Cleared per scan, because the series entry is built only after parseXML returns.
		seriesName = seriesId = seriesNum = null;
		parseXML(getXMLText());
		// No series is added without a name; a missing index gives -1 through parseNum.
		if (seriesName != null)
			bookSeries.add(AlOneSeries.addSeries(seriesName, parseNum(seriesNum)));
	}

	@Override
	protected void xmlStart(String name, HashMap<String, String> attr) {
		if (!xmlPath.startsWith("/package/metadata/"))
			return;
		switch (name) {
			case "creator":
				String role = attr.get("role");
				// A creator with no role, or with role aut (from opf:role, its prefix dropped),
				// counts as an author.
				isAuthor = role == null || role.equalsIgnoreCase("aut");
				// its text is collected as the others' below
			case "title":
			case "subject":
			case "language":
			case "date":
			case "description":
				text.setLength(0);
				collect = true;
				break;
			case "meta":
				// The name/content meta form is read at once from its attributes and collects no
				// text.
				if ("calibre:series".equals(attr.get("name"))) {
					seriesName = attr.get("content");
				} else if ("calibre:series_index".equals(attr.get("name"))) {
					seriesNum = attr.get("content");
				} else {
					metaProperty = attr.get("property");
					metaRefines = attr.get("refines");
					// The collection's id is kept so that a group-position meta with refines="#id"
					// can match it; that meta must come after the collection's.
					if ("belongs-to-collection".equals(metaProperty))
						seriesId = attr.get("id");
					text.setLength(0);
					collect = true;
				}
				break;
		}
	}

	@Override
	protected void xmlEnd(String name) {
		if (!collect || !xmlPath.startsWith("/package/metadata/"))
			return;
		collect = false;
		String s = text.toString().trim();
		switch (name) {
			case "title":
				// Only the first title, language and date are kept; every subject becomes a genre
				// and the last description wins.
				if (bookTitle == null)
					bookTitle = s;
				break;
			case "creator":
				if (isAuthor)
					bookAuthors.add(s);
				break;
			case "subject": bookGenres.add(s); break;
			case "language":
				if (bookLang == null)
					bookLang = s;
				break;
			case "date":
				if (bookYear == null)
					bookYear = s;
				break;
			case "description": bookAnnotation = s; break;
			case "meta":
				if ("belongs-to-collection".equals(metaProperty) && seriesName == null)
					seriesName = s;
				else if ("group-position".equals(metaProperty) && seriesId != null && ("#" + seriesId).equals(metaRefines))
					seriesNum = s;
				break;
		}
	}

	@Override
	protected void xmlText(String t) {
		if (collect)
			text.append(t);
	}
}
