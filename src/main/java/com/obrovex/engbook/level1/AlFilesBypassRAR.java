package com.obrovex.engbook.level1;

import com.github.junrar.Archive;
import com.github.junrar.rarfile.FileHeader;
import com.obrovex.engbook.forpublic.EngBookMyType.TAL_FILE_TYPE;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

// A RAR archive on disk. The archive is opened only while entries are listed or unpacked
// (AlFilesRAR), so this layer holds no open file.
public class AlFilesBypassRAR extends AlFiles {

	// RAR with the archive's files in list; TXT when the file is no RAR archive; an archive
	// that junrar cannot read throws
	public static TAL_FILE_TYPE isBypassRARFile(String path, ArrayList<AlFileZipEntry> list) throws Exception {
		list.clear();
		byte[] sig = new byte[6];
		try (RandomAccessFile f = new RandomAccessFile(path, "r")) {
			if (f.length() < 7)
				return TAL_FILE_TYPE.TXT;
			f.readFully(sig);
		}
		if (!new String(sig, "ISO-8859-1").contentEquals("Rar!\u001a\u0007"))
			return TAL_FILE_TYPE.TXT;

		try (Archive a = new Archive(new File(path))) {
			if (a.isEncrypted())
				return TAL_FILE_TYPE.RARUnk;
			List<FileHeader> headers = a.getFileHeaders();
			for (int i = 0; i < headers.size(); i++) {
				FileHeader fh = headers.get(i);
				if (fh.isDirectory())
					continue;
				AlFileZipEntry e = new AlFileZipEntry();
				e.name = fh.getFileName().replace('\\', '/');
				e.uSize = (int) fh.getFullUnpackSize();
				e.cSize = (int) fh.getFullPackSize();
				e.time = fh.getMTime() == null ? 0 : fh.getMTime().getTime();
				e.position = i;
				list.add(e);
			}
		}
		return TAL_FILE_TYPE.RAR;
	}

	@Override
	public int initState(String file, AlFiles myParent, ArrayList<AlFileZipEntry> list) {
		super.initState(file, myParent, list);
		File f = new File(file);
		if (!f.isFile())
			return -1;
		size = (int) f.length();
		return 0;
	}

	@Override
	protected void readBytes(int pos, byte[] dst, int cnt) {
		try (RandomAccessFile f = new RandomAccessFile(fileName, "r")) {
			f.seek(pos);
			f.readFully(dst, 0, cnt);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
