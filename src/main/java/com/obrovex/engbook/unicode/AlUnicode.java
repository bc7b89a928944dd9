/*
 * Thin wrappers over Character for case and letter tests on single chars.
 */
package com.obrovex.engbook.unicode;

public class AlUnicode {
	// char by char, so the result keeps the length of s
	public static String toUpper(String s) {
		char[] c = s.toCharArray();
		// Surrogate chars map to themselves, so characters outside the BMP stay unchanged.
		for (int i = 0; i < c.length; i++)
			c[i] = Character.toUpperCase(c[i]);
		return new String(c);
	}

	public static boolean isLetterOrDigit(char c) {
		return Character.isLetterOrDigit(c);
	}
}
