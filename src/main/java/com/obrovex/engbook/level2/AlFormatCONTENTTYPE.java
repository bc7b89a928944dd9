/*
 * Reads the package's content-types XML and records in store which part carries the FB3
 * description.
 */
package com.obrovex.engbook.level2;

import com.obrovex.engbook.level1.AlFilesFB3;

import java.util.HashMap;

// The [Content_Types].xml of an OPC package: which part is the FB3 description.
public class AlFormatCONTENTTYPE extends AlFormat {
	public final AlFilesFB3.FB3Store store = new AlFilesFB3.FB3Store();

	public AlFormatCONTENTTYPE() {
		ident = "contenttype";
	}

	@Override
	protected void scanMetaData() {
		if (aFiles.getSize() > 0)
			parseXML(getXMLText());
	}

	@Override
	protected void xmlStart(String name, HashMap<String, String> attr) {
		// parseXML lower-cases names, so ContentType and PartName arrive as "contenttype" and
		// "partname"; types counts every match and the last PartName wins.
		if (xmlPath.contentEquals("/types/override") && "application/fb3-description+xml".equalsIgnoreCase(attr.get("contenttype"))) {
			store.types++;
			store.real_FB3_FileDescription = attr.get("partname");
		}
	}
}
