/*
 * Builds EPUB, FB3, MOBI and RAR files in a temporary folder and checks what AlScanWorkerTest.scan
 * reports for each. check() requires exactly one result and compares its title, authors, genres,
 * first series and its number, language, year and annotation. The zip helper and the fb2 sample
 * come from AlScanWorkerTest, while mobi(), rec(), rar() and block() assemble the binary formats
 * with ByteBuffer, so every offset, length and byte order in them must agree.
 */
package com.obrovex.engbook;

import static com.obrovex.engbook.AlScanWorkerTest.fb2;
import static com.obrovex.engbook.AlScanWorkerTest.scan;
import static com.obrovex.engbook.AlScanWorkerTest.zip;
import static org.junit.Assert.assertEquals;

import com.obrovex.engbook.forpublic.AlBookProperties;
import com.obrovex.engbook.forpublic.AlScanerInputData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

// EPUB, FB3, MOBI, RAR
@RunWith(RobolectricTestRunner.class)
public class AlScanContainersTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	File file(String name, byte[] data) throws Exception {
		File f = new File(tmp.getRoot(), name);
		Files.write(f.toPath(), data);
		return f;
	}

	static byte[] u(String s) {
		return s.getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * The container entry points the scan at OEBPS/content.opf; the second epub leaves it out and
	 * gets no result.
	 */
	static final String CONTAINER = "<?xml version=\"1.0\"?><container xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\" version=\"1.0\">"
			+ "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>";
	/**
	 * The tests expect only the creator with role aut among the authors, the year cut from the
	 * date, and &amp; turned into &.
	 */
	static final String OPF = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\">"
			+ "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:opf=\"http://www.idpf.org/2007/opf\">"
			+ "<dc:title>Epub Title</dc:title><dc:creator opf:role=\"aut\">Jane Doe</dc:creator><dc:creator opf:role=\"ill\">Ann Painter</dc:creator>"
			+ "<dc:subject>Fantasy</dc:subject><dc:language>en</dc:language><dc:date>2011-03-04</dc:date><dc:description>About &amp; more</dc:description>"
			+ "<meta name=\"calibre:series\" content=\"Saga\"/><meta name=\"calibre:series_index\" content=\"3\"/></metadata></package>";

	/**
	 * Every book checked here must have at least one series entry, since the first one is always
	 * read; a MOBI without a series still gets one named "*" with number -1.
	 */
	static void check(List<AlScanerInputData> res, String title, List<String> authors, List<String> genres, String series, int num,
					  String lang, String year, String annotation) {
		assertEquals(1, res.size());
		AlBookProperties p = res.get(0).scanResult;
		assertEquals(title, p.title);
		assertEquals(authors, p.authors);
		assertEquals(genres, p.genres);
		assertEquals(series, p.series.get(0).name);
		assertEquals(num, p.series.get(0).num);
		assertEquals(lang, p.lang);
		assertEquals(year, p.year);
		assertEquals(annotation, p.annotation);
	}

	@Test
	public void epubReportsOpfMetadataAndNothingWithoutContainer() throws Exception {
		check(scan(file("b.epub", zip("mimetype", u("application/epub+zip"), "META-INF/container.xml", u(CONTAINER), "OEBPS/content.opf", u(OPF)))),
				"Epub Title", List.of("Jane Doe"), List.of("Fantasy"), "Saga", 3, "en", "2011", "About & more");

		// The same archive without META-INF/container.xml yields no result at all.
		assertEquals(0, scan(file("c.epub", zip("mimetype", u("application/epub+zip"), "OEBPS/content.opf", u(OPF)))).size());
	}

	@Test
	public void fb3ReportsDescriptionPart() throws Exception {
		// The Override entry names /fb3/description.xml as the description part the scan reads.
		String types = "<?xml version=\"1.0\"?><Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
				+ "<Default Extension=\"xml\" ContentType=\"application/xml\"/>"
				+ "<Override PartName=\"/fb3/description.xml\" ContentType=\"application/fb3-description+xml\"/></Types>";
		String desc = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><fb3-description xmlns=\"http://www.fictionbook.org/FictionBook3/description\">"
				+ "<title><main>FB3 Title</main></title><sequence number=\"4\"><title><main>Cycle</main></title></sequence>"
				+ "<fb3-relations><subject link=\"author\"><title><main>Ivan Petrov</main></title><first-name>Ivan</first-name><last-name>Petrov</last-name></subject>"
				+ "<subject link=\"translator\"><title><main>Tom</main></title></subject></fb3-relations>"
				+ "<fb3-classification><subject>Novel</subject></fb3-classification>"
				+ "<lang>ru</lang><written><date value=\"2014-12-06\">6 Dec</date></written><annotation><p>One</p><p>Two</p></annotation></fb3-description>";
		List<AlScanerInputData> res = scan(file("b.fb3", zip("[Content_Types].xml", u(types), "fb3/description.xml", u(desc), "fb3/body.xml", u("<fb3-body/>"))));
		// Only the author relation is expected, so the translator Tom is dropped; the annotation
		// paragraphs are joined with a newline, and the year comes from the date's value
		// attribute.
		check(res, "FB3 Title", List.of("Ivan Petrov"), List.of("Novel"), "Cycle", 4, "ru", "2014", "One\nTwo");
	}

	/**
	 * Assembles a Palm database with two records. Record 0 holds a 16-byte PalmDOC header, a MOBI
	 * header, an EXTH block and the full name; record 1 holds the text. Record 0's size is 248 +
	 * 12 + the EXTH records + the name length.
	 */
	static byte[] mobi() {
		// The test expects type 100 as author, 105 as genre, 103 as annotation, 524 as language
		// and 106 as the date from which the year is kept.
		byte[][] exth = {rec(100, "Mark Twain"), rec(105, "Humor"), rec(103, "A raft"), rec(524, "en"), rec(106, "1884-12-10")};
		ByteArrayOutputStream e = new ByteArrayOutputStream();
		for (byte[] r : exth)
			e.writeBytes(r);
		byte[] name = u("Huckleberry Finn");
		ByteBuffer r0 = ByteBuffer.allocate(248 + 12 + e.size() + name.length);
		// In the PalmDOC header: compression 1 at offset 0, one text record at 8 and record size
		// 4096 at 10.
		r0.putShort(0, (short) 1).putShort(8, (short) 1).putShort(10, (short) 4096);
		r0.position(16);
		// The MOBI header starts at 16 with length 232, type 2 and text encoding 65001, the UTF-8
		// code page; 16 + 232 = 248 is where EXTH begins.
		r0.put(u("MOBI")).putInt(232).putInt(2).putInt(65001);
		// The full name offset at 84 points past the EXTH block (248 + 12-byte EXTH header +
		// records), its length sits at 88, and flag 0x40 at 128 says an EXTH block is present.
		r0.putInt(84, 248 + 12 + e.size()).putInt(88, name.length).putInt(128, 0x40);
		r0.position(248);
		r0.put(u("EXTH")).putInt(12 + e.size()).putInt(exth.length).put(e.toByteArray()).put(name);
		byte[] text = u("text");
		// The 78-byte database header, two 8-byte record entries and two gap bytes come first, so
		// record 0 starts at 78 + 16 + 2 = 96.
		ByteBuffer b = ByteBuffer.allocate(78 + 16 + 2 + r0.capacity() + text.length);
		// The database name sits at 0, the type and creator BOOKMOBI at 60 and the record count at
		// 76.
		b.put(u("huck")).position(60);
		b.put(u("BOOKMOBI")).position(76);
		// Record 0 starts at 96 with id 0 and record 1 at 96 plus record 0's length with id 1,
		// followed by the two-byte gap.
		b.putShort((short) 2).putInt(96).putInt(0).putInt(96 + r0.capacity()).putInt(1).putShort((short) 0);
		b.put(r0.array()).put(text);
		return b.array();
	}

	/**
	 * An EXTH record is a 4-byte type, a 4-byte length that counts these 8 bytes, then the UTF-8
	 * data, so "en" gives a 10-byte record.
	 */
	static byte[] rec(int type, String s) {
		byte[] d = u(s);
		return ByteBuffer.allocate(8 + d.length).putInt(type).putInt(8 + d.length).put(d).array();
	}

	@Test
	public void mobiReportsHeadersAndExthAndFakeMobiFallsToSimple() throws Exception {
		// A MOBI without series data reports series "*" with number -1.
		check(scan(file("huck.mobi", mobi())), "Huckleberry Finn", List.of("Mark Twain"), List.of("Humor"), "*", -1, "en", "1884", "A raft");

		// A file with a MOBI extension but no database header is scanned as plain text and titled
		// from its file name.
		List<AlScanerInputData> res = scan(file("fake.azw3", u("just some text, no database")));
		assertEquals(1, res.size());
		assertEquals("fake", res.get(0).scanResult.title);
	}

	// a RAR 4 archive of stored entries
	static byte[] rar(String name, byte[] data) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.writeBytes(new byte[]{'R', 'a', 'r', '!', 0x1a, 7, 0});
		out.writeBytes(block(0x73, 0, new byte[6]));
		CRC32 c = new CRC32();
		c.update(data);
		byte[] n = u(name);
		ByteBuffer fh = ByteBuffer.allocate(25 + n.length).order(ByteOrder.LITTLE_ENDIAN);
		// Fields in little-endian order: packed and unpacked size, equal because the entry is
		// stored; host OS 0; the data's CRC32; a fixed time; version 20; method 0x30; name length;
		// attributes 0x20; name. That makes 25 bytes before the name.
		fh.putInt(data.length).putInt(data.length).put((byte) 0).putInt((int) c.getValue()).putInt(0x5A210000)
				.put((byte) 20).put((byte) 0x30).putShort((short) n.length).putInt(0x20).put(n);
		// Flag 0x8000 marks a header followed by data, whose length is the packed size in the
		// body.
		out.writeBytes(block(0x74, 0x8000, fh.array()));
		out.writeBytes(data);
		out.writeBytes(block(0x7b, 0x4000, new byte[0]));
		return out.toByteArray();
	}

	/**
	 * Assembles a block as a 2-byte CRC, then type, flags, total size and body. The CRC is the low
	 * 16 bits of CRC32 over everything from the type byte on, and the size counts the 7 header
	 * bytes, so the main header is 7 + 6 = 13.
	 */
	static byte[] block(int type, int flags, byte[] body) {
		ByteBuffer h = ByteBuffer.allocate(5 + body.length).order(ByteOrder.LITTLE_ENDIAN);
		h.put((byte) type).putShort((short) flags).putShort((short) (7 + body.length)).put(body);
		CRC32 c = new CRC32();
		c.update(h.array());
		return ByteBuffer.allocate(7 + body.length).order(ByteOrder.LITTLE_ENDIAN).putShort((short) c.getValue()).put(h.array()).array();
	}

	@Test
	public void rarHoldingAnFb2OrAZipReportsTheBook() throws Exception {
		// The backslash in the stored name is a folder separator; an FB2 without an author is
		// reported with "*".
		List<AlScanerInputData> res = scan(file("one.rar", rar("dir\\book.fb2", fb2("In Rar"))));
		assertEquals(1, res.size());
		assertEquals("In Rar", res.get(0).scanResult.title);
		assertEquals(Arrays.asList("*"), res.get(0).scanResult.authors);

		// a zip inside the rar: the book's path runs through both
		File f = file("two.rar", rar("in.zip", zip("deep.fb2", fb2("Deep"))));
		res = scan(f);
		assertEquals(1, res.size());
		// A book inside a zip inside a rar is reported with both archive names in its path, joined
		// by "/".
		assertEquals(f.getPath() + "/in.zip/deep.fb2", res.get(0).getRealFileName());
	}
}
