/*
 * Turns a code page number into a Java Charset through two parallel tables matched by index.
 */
package com.obrovex.engbook.forpublic;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

// Code pages by their Windows numbers, with the charset names Java knows them by.
public class TAL_CODE_PAGES {
	public static final int CP866 = 866;

	private static final int[] pagesInt = {
		1250, 1251, 1252, 1253, 1254, 1257, 437, 866, 20866, 21866, 28591, 932, 936, 949, 950, 1200, 1201, 65001
	};
	private static final String[] pagesStr = {
		"windows-1250", "windows-1251", "windows-1252", "windows-1253", "windows-1254", "windows-1257",
		"IBM437", "IBM866", "KOI8-R", "KOI8-U", "ISO-8859-1", "Shift_JIS", "GBK", "EUC-KR", "Big5",
		"UTF-16LE", "UTF-16BE", "UTF-8"
	};

	public static int[] getAllPagesInt() {
		// Returns copies, so callers cannot change the tables.
		return pagesInt.clone();
	}

	public static String[] getAllPagesStr() {
		return pagesStr.clone();
	}

	// a code page not in the list reads as UTF-8
	public static Charset getCharset(int cp) {
		// A linear search: 1251 matches index 1 and gives windows-1251, while 12345 matches
		// nothing.
		for (int i = 0; i < pagesInt.length; i++) {
			if (pagesInt[i] == cp)
				return Charset.forName(pagesStr[i]);
		}
		return StandardCharsets.UTF_8;
	}
}
