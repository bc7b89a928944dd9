/*
 * Enums for what a file probe finds and for the hyphenation language choices.
 */
package com.obrovex.engbook.forpublic;

public class EngBookMyType {
	// what a probe of a file found in it
	public enum TAL_FILE_TYPE {
		TXT,		// no container the probe knows: a plain file
		ZIP,
		EPUB,
		FB3_,		// an OPC package named .fb3
		FB3DOCX,	// an OPC package under another name
		MOBI,
		RAR,
		RARUnk		// a RAR archive that cannot be read
	}

	// the hyphenation language: none, the book's own, or one for all books
	public enum TAL_HYPH_LANG {
		NONE,
		BOOK_LANG,
		ENGLISH,
		GERMAN,
		FRENCH,
		SPANISH,
		ITALIAN,
		RUSSIAN;

		public static TAL_HYPH_LANG fromInt(int i) {
			// Turns an ordinal into its constant: 2 gives ENGLISH, while -1 or 8 gives NONE.
			return i >= 0 && i < values().length ? values()[i] : NONE;
		}
	}
}
