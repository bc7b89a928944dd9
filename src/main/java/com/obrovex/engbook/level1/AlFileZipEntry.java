/*
 * One member of an archive, or one PDB record, as a listing fills it in; readers use position and
 * the sizes to reach its bytes.
 */
package com.obrovex.engbook.level1;

public class AlFileZipEntry {
	public String name = null;
	public int uSize = 0;
	public int cSize = 0;
	public long time = 0;
	// ZIP: offset of the local header; RAR: index of the entry's header in the archive
	public int position = 0;
	public int compress = 0;
	public int flag = 0;
	public long crc = 0;
}
