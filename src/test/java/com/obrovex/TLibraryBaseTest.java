/*
 * Checks that a library scan over a custom folder keeps only the fb2 book outside the folder
 * marked with .nomedia, and that the background start scan eventually lets the favourites top
 * show.
 */
package com.obrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obrovex.engbook.forpublic.AlBookProperties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TLibraryBaseTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Writes a minimal FictionBook file holding only a book title, creating missing parent folders
	 * first.
	 */
	static void fb2(File f, String title) throws Exception {
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), ("<FictionBook><description><title-info><book-title>" + title
				+ "</book-title></title-info></description></FictionBook>").getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void startScanKeepsTheBooksOfTheCustomFolderSkippingNoMedia() throws Exception {
		File lib = tmp.newFolder("lib");
		fb2(new File(lib, "sub/one.fb2"), "One");
		fb2(new File(lib, "hidden/two.fb2"), "Two");
		new File(lib, "hidden/.nomedia").createNewFile();
		Files.write(new File(lib, "cover.jpg").toPath(), new byte[4]);
		mainApp.pref.options.libraryPath = 3;
		mainApp.pref.options.libraryCustomPath = lib.getAbsolutePath();

		TLibraryBase base = new TLibraryBase();
		assertFalse(base.canShowFavorTop());
		base.startScan();
		// startScan works in the background, so the test polls up to 100 times at 50 ms, about
		// five seconds, for it to finish.
		for (int i = 0; i < 100 && !base.canShowFavorTop(); i++)
			Thread.sleep(50);
		assertTrue(base.canShowFavorTop());

		base.scanLibrary();
		ArrayList<AlBookProperties> books = base.getBooks();
		// Only sub/one.fb2 counts: hidden holds a .nomedia marker and cover.jpg is not a book.
		assertEquals(1, books.size());
		assertEquals("One", books.get(0).title);
		assertEquals(new File(lib, "sub/one.fb2").getAbsolutePath(), books.get(0).fullPath);
	}
}
