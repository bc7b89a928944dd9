/*
 * Copies the whole parent layer into memory. store, given at construction, holds what
 * [Content_Types].xml named.
 */
package com.obrovex.engbook.level1;

import java.util.ArrayList;

// The description part of an FB3 package; the parent layer is that part of the archive.
public class AlFilesFB3 extends AlFiles {
	// what the package's [Content_Types].xml names
	public static class FB3Store {
		// how many description parts it names
		public int types = 0;
		public String real_FB3_FileDescription = null;
	}

	public final FB3Store store;

	public AlFilesFB3(FB3Store store) {
		this.store = store;
	}

	@Override
	public int initState(String file, AlFiles myParent, ArrayList<AlFileZipEntry> list) {
		super.initState(file, myParent, list);
		// An empty part fails with -1.
		if (myParent.getSize() == 0)
			return -1;
		data = myParent.getBytes(0, myParent.getSize());
		size = data.length;
		return 0;
	}
}
