/*
 * Unpacks one RAR entry into memory; the archive is reopened by its path each time.
 */
package com.obrovex.engbook.level1;

import com.github.junrar.Archive;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

// One entry of a RAR archive (an AlFilesBypassRAR), unpacked into memory by junrar.
public class AlFilesRAR extends AlFiles {

	public int initStateForScaner(AlFileZipEntry entry, AlFiles archiveFile, ArrayList<AlFileZipEntry> list) {
		super.initState(entry.name, archiveFile, list);
		try (Archive a = new Archive(new File(archiveFile.fileName))) {
			ByteArrayOutputStream out = new ByteArrayOutputStream(entry.uSize);
			// position indexes getFileHeaders, folders included, just as isBypassRARFile set it.
			a.extractFile(a.getFileHeaders().get(entry.position), out);
			data = out.toByteArray();
		} catch (Exception e) {
			// Any junrar failure, a bad index included, gives -1.
			return -1;
		}
		size = data.length;
		return 0;
	}

	// the index of the entry that stands for the archive's one book, or -1
	public static int getOneFileFromList(ArrayList<AlFileZipEntry> list, boolean withSimple) {
		return getOneFileIndex(list, withSimple);
	}
}
