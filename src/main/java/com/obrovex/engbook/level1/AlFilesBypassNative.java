/*
 * Reads straight from a disk file: initState opens the file and keeps it open, readBytes seeks and
 * reads, and close releases it.
 */
package com.obrovex.engbook.level1;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

// a file on disk
public class AlFilesBypassNative extends AlFiles {
	private RandomAccessFile raf = null;

	@Override
	public int initState(String file, AlFiles myParent, ArrayList<AlFileZipEntry> list) {
		super.initState(file, myParent, list);
		try {
			raf = new RandomAccessFile(file, "r");
			size = (int) raf.length();
		} catch (IOException e) {
			// A file that cannot be opened gives -1.
			return -1;
		}
		return 0;
	}

	@Override
	protected void readBytes(int pos, byte[] dst, int cnt) {
		try {
			raf.seek(pos);
			raf.readFully(dst, 0, cnt);
		} catch (IOException e) {
			// On a failed read the error is only printed, and dst keeps what it held before.
			e.printStackTrace();
		}
	}

	@Override
	public void close() {
		try {
			if (raf != null)
				raf.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		raf = null;
		size = 0;
	}
}
