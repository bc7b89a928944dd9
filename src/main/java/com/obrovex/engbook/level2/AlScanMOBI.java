/*
 * Parses record 0 of a MOBI book from big-endian fields: the MOBI header gives the header length,
 * the code page and the full name, and when a flag is set, an EXTH block after the header lists
 * typed records that fill the book fields.
 */
package com.obrovex.engbook.level2;

import com.obrovex.engbook.forpublic.TAL_CODE_PAGES;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

// The metadata in record 0 of a MOBI book (the layer AlFilesMOBI gives): the full name from the
// MOBI header, and the EXTH records for author, title, subject, description, language and date.
public class AlScanMOBI extends AlFormat {
	public AlScanMOBI() {
		ident = "mobi";
	}

	@Override
	protected void scanMetaData() {
		byte[] b = aFiles.getBytes(0, aFiles.getSize());
		// 132 bytes cover every fixed field read below, the last being the flag word at 128.
		if (b.length < 132 || !new String(b, 16, 4, StandardCharsets.ISO_8859_1).contentEquals("MOBI"))
			return;
		int headerLength = u32(b, 20);
		Charset cs = TAL_CODE_PAGES.getCharset(u32(b, 28));

		int nameOffset = u32(b, 84), nameLength = u32(b, 88);
		if (nameOffset > 0 && nameLength > 0 && nameOffset + nameLength <= b.length)
			bookTitle = new String(b, nameOffset, nameLength, cs);

		// The MOBI header starts at 16, so a header length of 232 puts EXTH at 248.
		int p = 16 + headerLength;
		if ((u32(b, 128) & 0x40) == 0 || p + 12 > b.length || !new String(b, p, 4, StandardCharsets.ISO_8859_1).contentEquals("EXTH"))
			return;
		int count = u32(b, p + 8);
		p += 12;
		for (int i = 0; i < count && p + 8 <= b.length; i++) {
			int type = u32(b, p), len = u32(b, p + 4);
			// A record's length counts its 8-byte type and length prefix; a smaller or overlong
			// one ends the loop.
			if (len < 8 || p + len > b.length)
				break;
			String s = new String(b, p + 8, len - 8, cs).trim();
			switch (type) {
				case 100: bookAuthors.add(s); break;
				case 103: bookAnnotation = s; break;
				case 105: bookGenres.add(s); break;
				case 106: bookYear = s; break;
				// Type 503 overrides the full name taken from the header.
				case 503: bookTitle = s; break;
				case 524: bookLang = s; break;
			}
			p += len;
		}
	}

	private static int u32(byte[] b, int p) {
		// Big-endian: bytes 00 00 00 E8 give 232.
		return ((b[p] & 0xff) << 24) | ((b[p + 1] & 0xff) << 16) | ((b[p + 2] & 0xff) << 8) | (b[p + 3] & 0xff);
	}
}
