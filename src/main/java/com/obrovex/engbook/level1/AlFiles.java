/*
 * The base of a chain of readers: each layer either reads a disk file or takes its bytes from its
 * parent and holds them in data. In initState, subclasses fill size and data, or they override
 * readBytes. getBytes clamps every read to size, so readBytes only sees ranges inside the content.
 * initState stores the name and the parent and copies the entry list, which the archive layers use
 * to find their members.
 */
package com.obrovex.engbook.level1;

import java.util.ArrayList;
import java.util.zip.CRC32;

// One layer of a book's bytes: a file, an archive entry, or the part of a container a format reads.
public abstract class AlFiles {
	protected AlFiles parent = null;
	protected String fileName = null;
	protected int size = 0;
	// the content of layers that hold it in memory
	protected byte[] data = null;
	protected long crc = 0;
	protected final ArrayList<AlFileZipEntry> fileList = new ArrayList<>();

	// 0 when the layer opened
	public int initState(String file, AlFiles myParent, ArrayList<AlFileZipEntry> list) {
		fileName = file;
		parent = myParent;
		fileList.clear();
		// The list is copied, so later changes to the caller's list do not reach fileList.
		if (list != null)
			fileList.addAll(list);
		return 0;
	}

	public int getSize() {
		return size;
	}

	// at most cnt bytes from pos, fewer at the end
	public byte[] getBytes(int pos, int cnt) {
		// Clamps to what is left: with size 100, pos 90 and cnt 20 it reads 10 bytes, while pos
		// 120 gives an empty array and no read at all.
		int n = Math.max(0, Math.min(cnt, size - pos));
		byte[] b = new byte[n];
		if (n > 0)
			readBytes(pos, b, n);
		return b;
	}

	protected void readBytes(int pos, byte[] dst, int cnt) {
		System.arraycopy(data, pos, dst, 0, cnt);
	}

	public void close() {
		data = null;
		size = 0;
	}

	public ArrayList<AlFileZipEntry> getFileList() {
		return fileList;
	}

	// the layer is opened to read the book's metadata, not its text; the layers here read only
	// what the scan asks for, so there is nothing to switch
	public void setOnlyScan() {
	}

	// CRC32 of the whole content
	public void calcInitialCRC() {
		CRC32 c = new CRC32();
		// Reads in 64 KiB pieces; a size of 150000 takes three reads, the last one 18928 bytes.
		for (int pos = 0; pos < size; pos += 65536) {
			c.update(getBytes(pos, 65536));
		}
		crc = c.getValue();
	}

	public long getCRC() {
		return crc;
	}

	public static final int EXT_ARCHIVE = 1;
	public static final int EXT_BOOK = 2;
	public static final int EXT_SIMPLE = 3;

	// 0 for an extension that is no book; the plain types count only withSimple
	public static int isValidExt(String ext, boolean withSimple) {
		// ext must be lower case and include its dot: ".TXT" gives 0.
		switch (ext) {
			case ".zip": case ".rar":
				return EXT_ARCHIVE;
			case ".fb2": case ".fbz": case ".fb3": case ".epub":
			case ".mobi": case ".azw": case ".azw3": case ".prc": case ".prb":
				return EXT_BOOK;
			case ".txt": case ".htm": case ".html": case ".xhtml":
			case ".rtf": case ".doc": case ".docx": case ".odt":
				return withSimple ? EXT_SIMPLE : 0;
		}
		return 0;
	}

	// the index of the entry that stands for the archive's one book: a book format first,
	// then a plain type (withSimple), then a nested archive; -1 when there is none
	protected static int getOneFileIndex(ArrayList<AlFileZipEntry> list, boolean withSimple) {
		int best = -1, bestRank = 4;
		for (int i = 0; i < list.size(); i++) {
			String name = list.get(i).name;
			int idx = name.lastIndexOf('.');
			if (idx == -1)
				continue;
			int t = isValidExt(name.substring(idx).toLowerCase(), withSimple);
			// A lower rank is better, and the strict test keeps the first entry of a rank: [a.txt,
			// b.zip, c.fb2] gives 2.
			int rank = t == EXT_BOOK ? 1 : (t == EXT_SIMPLE ? 2 : (t == EXT_ARCHIVE ? 3 : 4));
			if (rank < bestRank) {
				best = i;
				bestRank = rank;
			}
		}
		return best;
	}

	protected static int u16le(byte[] b, int p) {
		// Bytes 0x34, 0x12 give 0x1234.
		return (b[p] & 0xff) | ((b[p + 1] & 0xff) << 8);
	}

	protected static int u32le(byte[] b, int p) {
		// Values from 0x80000000 up come out as negative ints; isZIPFile masks the CRC to read it
		// as unsigned.
		return u16le(b, p) | (u16le(b, p + 2) << 16);
	}

	protected static int u16be(byte[] b, int p) {
		return ((b[p] & 0xff) << 8) | (b[p + 1] & 0xff);
	}

	protected static int u32be(byte[] b, int p) {
		return (u16be(b, p) << 16) | u16be(b, p + 2);
	}
}
