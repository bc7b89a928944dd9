/*
 * Checks what AlScanWorker reports for FB2 files, zip and fbz archives (nested zips included) and
 * plain files, and provides the fb2, zip and scan helpers that AlScanContainersTest imports.
 * scan() runs one worker through prepareForScan, scanOneFile and close, and collects every
 * AlScanerInputData its listener receives. The tests then compare titles, metadata, reported paths
 * and log output.
 */
package com.obrovex.engbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obrovex.engbook.bookobj.AlScanWorker;
import com.obrovex.engbook.forpublic.AlBookOptions;
import com.obrovex.engbook.forpublic.AlBookProperties;
import com.obrovex.engbook.forpublic.AlScanerInputData;
import com.obrovex.mainApp;
import com.obrovex.utils.finit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

// FB2, ZIP and FBZ archives, plain files
@RunWith(RobolectricTestRunner.class)
public class AlScanWorkerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The tests expect the double space in the title collapsed, the author with only a last name
	 * reported as "*", the document-info author ignored, and the one binary counted as 5 bytes in
	 * internalImageSizes.
	 */
	static final String FB2_1251 = "<?xml version=\"1.0\" encoding=\"windows-1251\"?>\n"
			+ "<FictionBook xmlns=\"http://www.gribuser.ru/xml/fictionbook/2.0\" xmlns:l=\"http://www.w3.org/1999/xlink\">"
			+ "<description><title-info><genre>sf_history</genre><genre>prose_classic</genre>"
			+ "<author><first-name>Лев</first-name><last-name>Толстой</last-name></author>"
			+ "<author><last-name>Unknown Author</last-name></author>"
			+ "<book-title>Война  и мир</book-title>"
			+ "<annotation><p>Первая.</p><p>Вторая &amp; последняя.</p></annotation>"
			+ "<coverpage><image l:href=\"#c.jpg\"/></coverpage>"
			+ "<date value=\"1869-01-01\">1869</date><lang>ru</lang><sequence name=\"Эпопея\" number=\"2\"/>"
			+ "</title-info><document-info><author><nickname>doc</nickname></author></document-info></description>"
			+ "<body><p>Текст</p></body><binary id=\"c.jpg\" content-type=\"image/jpeg\">AAEC\nAwQ=</binary></FictionBook>";

	/**
	 * A minimal UTF-8 FB2 with only a title and no author.
	 */
	static byte[] fb2(String title) {
		return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><FictionBook><description><title-info><book-title>" + title
				+ "</book-title></title-info></description><body/></FictionBook>").getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * Takes name and data in alternating pairs; an odd count, a name that is not a String or data
	 * that is not a byte[] throws before the archive is finished.
	 */
	static byte[] zip(Object... nameData) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream z = new ZipOutputStream(out)) {
			for (int i = 0; i < nameData.length; i += 2) {
				z.putNextEntry(new ZipEntry((String) nameData[i]));
				z.write((byte[]) nameData[i + 1]);
				z.closeEntry();
			}
		}
		return out.toByteArray();
	}

	File file(String name, byte[] data) throws Exception {
		File f = new File(tmp.getRoot(), name);
		Files.write(f.toPath(), data);
		return f;
	}

	// what one AlScanWorker reports for the file
	static List<AlScanerInputData> scan(File f) {
		ArrayList<AlScanerInputData> res = new ArrayList<>();
		AlScanWorker worker = new AlScanWorker();
		worker.prepareForScan();
		AlScanerInputData it = new AlScanerInputData();
		it.realPath = f.getAbsolutePath();
		// The extension keeps its dot and is lowercased; a name without a dot makes substring(-1)
		// throw.
		it.ext = f.getName().substring(f.getName().lastIndexOf('.')).toLowerCase();
		it.realSize = f.length();
		it.bookOptions = new AlBookOptions();
		it.listener = (error, data) -> res.add(data);
		worker.scanOneFile(it);
		worker.close();
		return res;
	}

	/**
	 * The sorted set compares titles in any order but merges duplicates, which is why the
	 * nested-zip test also checks the count.
	 */
	static TreeSet<String> titles(List<AlScanerInputData> l) {
		TreeSet<String> s = new TreeSet<>();
		for (AlScanerInputData it : l)
			s.add(it.scanResult.title);
		return s;
	}

	@Test
	public void fb2InWindows1251ReportsItsMetadata() throws Exception {
		byte[] b = FB2_1251.getBytes(Charset.forName("windows-1251"));
		List<AlScanerInputData> res = scan(file("war.fb2", b));

		assertEquals(1, res.size());
		AlBookProperties p = res.get(0).scanResult;
		assertEquals("Война и мир", p.title);
		assertEquals(Arrays.asList("Лев Толстой", "*"), p.authors);
		assertEquals(Arrays.asList("sf_history", "prose_classic"), p.genres);
		assertEquals("Эпопея", p.series.get(0).name);
		assertEquals(2, p.series.get(0).num);
		assertEquals("ru", p.lang);
		assertEquals("1869", p.year);
		assertEquals("Первая.\nВторая & последняя.", p.annotation);
		assertEquals(5, p.internalImageSizes);
		CRC32 crc = new CRC32();
		crc.update(b);
		// The reported CRC is the CRC32 of the file's bytes as eight upper-case hex digits.
		assertEquals(String.format("%08X", crc.getValue()), p.crc);
		assertEquals("fb2", res.get(0).format);
	}

	@Test
	public void fbzAndZipWithNestedZipReportEachBook() throws Exception {
		assertEquals(new TreeSet<>(List.of("Packed")), titles(scan(file("p.fbz", zip("p.fb2", fb2("Packed"))))));

		// The flag is static and shared by every scan, so it is restored to true in finally for
		// the tests that follow.
		finit.libraryOnlyOneBookInArchive = false;
		try {
			// pic.jpg is no book and gives no result, which leaves the three asserted below.
			byte[] outer = zip("a.fb2", fb2("Alpha"), "dir/b.fb2", fb2("Beta"), "inner/nested.zip", zip("c.fb2", fb2("Gamma")), "pic.jpg", new byte[10]);
			File books = file("books.zip", outer);
			List<AlScanerInputData> res = scan(books);
			assertEquals(new TreeSet<>(List.of("Alpha", "Beta", "Gamma")), titles(res));
			assertEquals(3, res.size());
			// a nested book's path is the whole chain
			assertTrue(res.stream().anyMatch(it -> "Gamma".equals(it.scanResult.title)
					&& it.getRealFileName().equals(books.getPath() + "/inner/nested.zip/c.fb2")));
		} finally {
			finit.libraryOnlyOneBookInArchive = true;
		}
		// one-book mode: only the book the archive stands for
		assertEquals(new TreeSet<>(List.of("Beta")), titles(scan(file("two.zip", zip("x.txt", "t".getBytes(), "b.fb2", fb2("Beta"))))));
	}

	@Test
	public void plainFileTitleFromNameUnlessExcludedOrIgnored() throws Exception {
		File txt = file("My Story.txt", "Once upon a time".getBytes());
		List<AlScanerInputData> res = scan(txt);
		assertEquals(1, res.size());
		assertEquals("My Story", res.get(0).scanResult.title);
		assertEquals(List.of("*"), res.get(0).scanResult.authors);

		// Once .txt is in the exclude list, the same file gives no result.
		mainApp.pref.options.librarySimpleExtExclude = ".rtf;.txt;";
		assertEquals(0, scan(txt).size());

		// The test expects a file named readme_en.fb2 to be ignored even though it is a valid FB2.
		assertEquals(0, scan(file("readme_en.fb2", fb2("Guide"))).size());
	}

	@Test
	public void brokenZipReportsNothingAndLogs() throws Exception {
		byte[] b = zip("book.fb2", FB2_1251.getBytes(Charset.forName("windows-1251")));
		// the deflated data of the only entry, after its 30-byte header and name
		for (int i = 38 + 2; i < 38 + 12; i++)
			b[i] = (byte) 0xA5;
		// Clearing the log first means only this scan's messages are searched.
		ShadowLog.clear();
		assertEquals(0, scan(file("broken.zip", b)).size());
		assertTrue(ShadowLog.getLogsForTag("ARX_SCAN_WRK").stream().anyMatch(l -> l.msg.contains("broken.zip")));
	}
}
