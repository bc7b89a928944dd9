/*
 * Checks a Palm database header and reads its record table; subclasses use this to find their
 * records.
 */
package com.obrovex.engbook.level1;

import com.obrovex.engbook.forpublic.EngBookMyType.TAL_FILE_TYPE;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

// A Palm database: a 78-byte header, then a table of records.
public abstract class AlFilesPDB extends AlFiles {

	// MOBI for a PDB of type BOOK and creator MOBI, else TXT. When records is given it receives
	// the records (position, uSize).
	public static TAL_FILE_TYPE isPDBFile(String name, AlFiles af, ArrayList<AlFileZipEntry> records, String ext) {
		int sz = af.getSize();
		// 86 is the 78-byte header plus one 8-byte table entry.
		if (sz < 86)
			return TAL_FILE_TYPE.TXT;
		byte[] h = af.getBytes(0, 78);
		// The record count is big-endian at offset 76; the type and creator are 8 bytes at offset
		// 60.
		int num = u16be(h, 76);
		if (num == 0 || 78 + num * 8 > sz)
			return TAL_FILE_TYPE.TXT;
		if (!new String(h, 60, 8, StandardCharsets.ISO_8859_1).contentEquals("BOOKMOBI"))
			return TAL_FILE_TYPE.TXT;

		byte[] t = af.getBytes(78, num * 8);
		int prev = -1;
		for (int i = 0; i < num; i++) {
			int pos = u32be(t, i * 8);
			// Offsets must rise strictly and stay inside the file.
			if (pos <= prev || pos > sz)
				return TAL_FILE_TYPE.TXT;
			prev = pos;
		}
		if (records != null) {
			records.clear();
			for (int i = 0; i < num; i++) {
				AlFileZipEntry e = new AlFileZipEntry();
				e.name = Integer.toString(i);
				e.position = u32be(t, i * 8);
				// Each record ends where the next one begins, and the last ends at the end of the
				// file: offsets 200 and 5000 in a 9000-byte file give sizes 4800 and 4000.
				e.uSize = (i + 1 < num ? u32be(t, i * 8 + 8) : sz) - e.position;
				records.add(e);
			}
		}
		return TAL_FILE_TYPE.MOBI;
	}
}
