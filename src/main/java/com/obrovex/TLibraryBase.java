/*
 * Builds the list of books in the library folders. startScan runs scanLibrary on a daemon thread,
 * which clears the list and walks every folder the settings name, depth first. Each file with a
 * known book or plain-text extension goes to a single AlScanWorker. The worker calls report for
 * each file it scans, and report adds the metadata. getBooks and canShowFavorTop read the list
 * under the same lock, so they may see a scan that is only half done.
 */
package com.obrovex;

import com.obrovex.engbook.bookobj.AlScanWorker;
import com.obrovex.engbook.forpublic.AlBookOptions;
import com.obrovex.engbook.forpublic.AlBookProperties;
import com.obrovex.engbook.forpublic.AlScanerInputData;
import com.obrovex.engbook.forpublic.AlScanerListener;
import com.obrovex.engbook.level1.AlFiles;

import java.io.File;
import java.util.ArrayList;

/**
 * The library: the books found in the library folder the settings choose. startScan walks it in a
 * background thread, each file through one AlScanWorker, and keeps what the worker reports.
 */
public class TLibraryBase implements AlScanerListener {
	private final ArrayList<AlBookProperties> books = new ArrayList<>();
	// the working folder holds the app's own files (log, backup), no books
	private File workDir = null;

	public void startScan() {
		// Daemon, so a scan that is still running never keeps the process alive.
		Thread t = new Thread(this::scanLibrary, "library scan");
		t.setDaemon(true);
		t.start();
	}

	// the walk startScan runs, one at a time: the books found replace the ones held
	synchronized void scanLibrary() {
		// The method lock makes scans run one after another. The list lock only guards each single
		// access, so readers see the list emptied here until the walk refills it.
		synchronized (books) {
			books.clear();
		}
		// Read before the walk so that scanFolder can skip the working folder.
		workDir = mainApp.getWorkDir();
		AlScanWorker worker = new AlScanWorker();
		worker.prepareForScan();
		AlBookOptions bookOptions = new AlBookOptions();
		// All inputs share one AlBookOptions, so the worker sees the same options for every file.
		for (String path : getLibraryFolders())
			scanFolder(worker, bookOptions, new File(path));
		worker.close();
	}

	// libraryPath: 0 every storage root, 1 the internal one, 2 the memory card, 3 the custom folder
	private ArrayList<String> getLibraryFolders() {
		ArrayList<String> res = new ArrayList<>();
		// listPath starts with "no path", then the storage roots
		ArrayList<String> roots = mainApp.device.listPath;
		switch (mainApp.pref.options.libraryPath) {
			case 0:
				// Case 0 skips the "no path" slot at index 0.
				res.addAll(roots.subList(1, roots.size()));
				break;
			case 1:
			case 2:
				// Options 1 and 2 are used directly as listPath indexes. With only one root,
				// option 2 gives an empty list and nothing is scanned; any other option value also
				// gives an empty list.
				if (mainApp.pref.options.libraryPath < roots.size())
					res.add(roots.get(mainApp.pref.options.libraryPath));
				break;
			case 3:
				if (mainApp.pref.options.libraryCustomPath != null)
					res.add(mainApp.pref.options.libraryCustomPath);
				break;
		}
		return res;
	}

	private void scanFolder(AlScanWorker worker, AlBookOptions bookOptions, File dir) {
		File[] files = dir.listFiles();
		// listFiles returns null for a folder that is missing, unreadable or not a folder.
		if (files == null)
			return;
		if (mainApp.pref.options.libraryUseNoMedia && new File(dir, ".nomedia").exists())
			return;
		if (dir.equals(workDir))
			return;

		for (File f : files) {
			if (f.isDirectory()) {
				scanFolder(worker, bookOptions, f);
				continue;
			}
			String name = f.getName();
			// A name with no dot is skipped; "Book.FB2" gives ".fb2", the lower case that
			// isValidExt expects.
			int i = name.lastIndexOf('.');
			if (i == -1)
				continue;
			String ext = name.substring(i).toLowerCase();
			// withSimple is true, so plain text and office types count as books too.
			if (AlFiles.isValidExt(ext, true) == 0)
				continue;

			AlScanerInputData it = new AlScanerInputData();
			it.realPath = f.getAbsolutePath();
			it.ext = ext;
			it.realSize = f.length();
			it.realDate = f.lastModified();
			it.bookOptions = bookOptions;
			it.listener = this;
			worker.scanOneFile(it);
		}
	}

	@Override
	public void report(String error, AlScanerInputData it) {
		it.scanResult.fullPath = it.getRealFileName();
		it.scanResult.filesize = it.realSize;
		it.scanResult.formatIdent = it.format;
		synchronized (books) {
			books.add(it.scanResult);
		}
	}

	public ArrayList<AlBookProperties> getBooks() {
		synchronized (books) {
			return new ArrayList<>(books);
		}
	}

	public boolean canShowFavorTop() {
		synchronized (books) {
			return !books.isEmpty();
		}
	}
}
