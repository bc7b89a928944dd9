/*
 * Options a scan hands to each file it reads, shared across all files.
 */
package com.obrovex.engbook.forpublic;

public class AlBookOptions {
	public long formatOptions = 0;
	// names of ZIP entries without the UTF-8 flag are in this code page
	public int codePageZIP = TAL_CODE_PAGES.CP866;
}
