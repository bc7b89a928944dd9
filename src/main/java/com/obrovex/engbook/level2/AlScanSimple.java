/*
 * Keeps the base's empty scanMetaData; isNeedSimpleBookType asks AlFiles whether an extension
 * ranks at or above EXT_BOOK.
 */
package com.obrovex.engbook.level2;

import com.obrovex.engbook.level1.AlFiles;

// A file of a plain type, or one whose format did not read: only the title, which the
// scanner takes from the file name.
public class AlScanSimple extends AlFormat {
	public AlScanSimple() {
		ident = "simple";
	}

	// a book type that is no archive
	public boolean isNeedSimpleBookType(String ext) {
		return AlFiles.isValidExt(ext, true) >= AlFiles.EXT_BOOK;
	}
}
