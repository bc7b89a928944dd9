/*
 * Checks that the parent is a MOBI Palm database, then keeps a copy of its first record only.
 */
package com.obrovex.engbook.level1;

import com.obrovex.engbook.forpublic.EngBookMyType.TAL_FILE_TYPE;

import java.util.ArrayList;

// A MOBI book (the parent layer). Opened only to scan, it gives record 0: the PalmDOC header,
// the MOBI header with the full name, and the EXTH records.
public class AlFilesMOBI extends AlFilesPDB {

	@Override
	public int initState(String file, AlFiles myParent, ArrayList<AlFileZipEntry> list) {
		super.initState(file, myParent, list);
		ArrayList<AlFileZipEntry> records = new ArrayList<>();
		if (isPDBFile(file, myParent, records, null) != TAL_FILE_TYPE.MOBI)
			return -1;
		// Record 0 runs from its table offset up to the next record's offset.
		data = myParent.getBytes(records.get(0).position, records.get(0).uSize);
		size = data.length;
		return 0;
	}
}
