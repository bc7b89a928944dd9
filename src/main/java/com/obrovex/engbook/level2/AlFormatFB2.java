package com.obrovex.engbook.level2;

import com.obrovex.engbook.level1.AlFiles;

import java.nio.charset.StandardCharsets;

// FictionBook 2
public class AlFormatFB2 extends AlFormat {
	public AlFormatFB2() {
		ident = "fb2";
	}

	// the root element within the first 4 KB of a file that is no ZIP archive; zero bytes are
	// dropped, so UTF-16 text is found too
	public static boolean isFB2(AlFiles a) {
		String s = new String(a.getBytes(0, 4096), StandardCharsets.ISO_8859_1);
		return !s.startsWith("PK\u0003\u0004") && s.replace("\u0000", "").toLowerCase().contains("<fictionbook");
	}
}
