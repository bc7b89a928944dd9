/*
 * Reads ZIP archives held by a parent layer. isZIPFile parses the central directory into a list of
 * AlFileZipEntry and tells EPUB and OPC containers apart from plain archives. An instance then
 * opens one member, either found by name in initState or handed directly to initStateForScaner.
 * openEntry unpacks it into data after checking its local header, size and CRC. Names are read in
 * codePageZIP unless the entry's UTF-8 flag is set.
 */
package com.obrovex.engbook.level1;

import com.obrovex.engbook.forpublic.EngBookMyType.TAL_FILE_TYPE;
import com.obrovex.engbook.forpublic.TAL_CODE_PAGES;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.zip.CRC32;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;

// One entry of a ZIP archive (the parent layer), unpacked into memory.
public class AlFilesZIP extends AlFiles {
	// true: initState's name is "/" and the entry's name; false: an OPC part name
	// (percent-encoded, matched without regard to case)
	public boolean useFileName = true;

	@Override
	public int initState(String file, AlFiles myParent, ArrayList<AlFileZipEntry> list) {
		super.initState(file, myParent, list);
		if (file == null)
			return -1;
		String part = file;
		if (!useFileName) {
			try {
				// Replacing + first keeps a literal plus, which URLDecoder would otherwise turn
				// into a space: "/a%20b+c.xml" becomes "/a b+c.xml".
				part = URLDecoder.decode(file.replace("+", "%2B"), "UTF-8");
			} catch (UnsupportedEncodingException | IllegalArgumentException e) {
				return -1;
			}
		}
		for (AlFileZipEntry e : fileList) {
			String n = "/" + e.name;
			// Entry names have no leading slash, so one is added before matching.
			if (useFileName ? n.contentEquals(part) : n.equalsIgnoreCase(part))
				return openEntry(e);
		}
		// No entry of that name gives -1.
		return -1;
	}

	public int initStateForScaner(AlFileZipEntry entry, AlFiles archiveFile, ArrayList<AlFileZipEntry> list) {
		super.initState(entry.name, archiveFile, list);
		return openEntry(entry);
	}

	private int openEntry(AlFileZipEntry e) {
		byte[] h = parent.getBytes(e.position, 30);
		// 30 bytes is the fixed local header. Its signature must match, and bit 0 of the flag,
		// which marks encryption, makes the entry unreadable here.
		if (h.length < 30 || u32le(h, 0) != 0x04034b50 || (e.flag & 1) != 0)
			return -1;
		// The data starts after the local header's own name and extra fields, whose lengths at
		// offsets 26 and 28 can differ from the central directory's.
		byte[] c = parent.getBytes(e.position + 30 + u16le(h, 26) + u16le(h, 28), e.cSize);
		if (c.length != e.cSize)
			return -1;

		byte[] d;
		if (e.compress == ZipEntry.STORED) {
			d = c;
		} else if (e.compress == ZipEntry.DEFLATED) {
			d = new byte[e.uSize];
			// nowrap is set because ZIP stores raw deflate data with no zlib header.
			Inflater inflater = new Inflater(true);
			try {
				inflater.setInput(c);
				int off = 0;
				while (off < d.length) {
					int n = inflater.inflate(d, off, d.length - off);
					// A call that makes no progress ends the loop, so truncated data cannot spin
					// forever.
					if (n == 0 && (inflater.finished() || inflater.needsInput() || inflater.needsDictionary()))
						break;
					off += n;
				}
				// Anything short of uSize bytes is a failure.
				if (off != d.length)
					return -1;
			} catch (DataFormatException ex) {
				return -1;
			} finally {
				inflater.end();
			}
		} else {
			return -1;
		}

		CRC32 crc32 = new CRC32();
		crc32.update(d);
		// Unpacked bytes that do not match the directory's CRC are refused.
		if (crc32.getValue() != e.crc)
			return -1;

		data = d;
		size = d.length;
		return 0;
	}

	// frees the unpacked entry
	public void closeInflater() {
		close();
	}

	// Reads the central directory of af into list. TXT when af is no ZIP archive; EPUB, FB3_ or
	// FB3DOCX for the containers that are ZIP archives.
	public static TAL_FILE_TYPE isZIPFile(String name, AlFiles af, ArrayList<AlFileZipEntry> list, String ext, int codePageZIP) {
		list.clear();
		int sz = af.getSize();
		if (sz < 22)
			return TAL_FILE_TYPE.TXT;

		// The end record is 22 bytes plus a comment of up to 65535 bytes, so it lies within the
		// last 65557 bytes.
		int tailPos = Math.max(0, sz - 65557);
		byte[] tail = af.getBytes(tailPos, sz - tailPos);
		int end = -1;
		// Searched backwards, so the last signature found wins.
		for (int i = tail.length - 22; i >= 0; i--) {
			if (u32le(tail, i) == 0x06054b50) {
				end = i;
				break;
			}
		}
		if (end == -1)
			return TAL_FILE_TYPE.TXT;

		// Entry count, directory size and directory offset, taken from the end record.
		int count = u16le(tail, end + 10);
		int cdSize = u32le(tail, end + 12);
		int cdPos = u32le(tail, end + 16);
		byte[] cd = af.getBytes(cdPos, cdSize);
		if (cd.length != cdSize)
			return TAL_FILE_TYPE.TXT;

		Charset cp = TAL_CODE_PAGES.getCharset(codePageZIP);
		boolean isEpub = false, isOPC = false;
		int p = 0;
		for (int i = 0; i < count; i++) {
			// Each central header is 46 fixed bytes plus its name; a short or unsigned record
			// voids the whole list.
			if (p + 46 > cd.length || u32le(cd, p) != 0x02014b50) {
				list.clear();
				return TAL_FILE_TYPE.TXT;
			}
			int nl = u16le(cd, p + 28);
			if (p + 46 + nl > cd.length) {
				list.clear();
				return TAL_FILE_TYPE.TXT;
			}
			AlFileZipEntry e = new AlFileZipEntry();
			e.flag = u16le(cd, p + 8);
			e.compress = u16le(cd, p + 10);
			e.time = dosTime(u16le(cd, p + 14), u16le(cd, p + 12));
			e.crc = u32le(cd, p + 16) & 0xffffffffL;
			e.cSize = u32le(cd, p + 20);
			e.uSize = u32le(cd, p + 24);
			e.position = u32le(cd, p + 42);
			// Flag bit 0x800 marks a UTF-8 name; other names use codePageZIP, which is CP866 by
			// default.
			e.name = new String(cd, p + 46, nl, (e.flag & 0x800) != 0 ? StandardCharsets.UTF_8 : cp);
			// Skips the name, extra field and comment to reach the next header.
			p += 46 + nl + u16le(cd, p + 30) + u16le(cd, p + 32);

			// Folder entries are left out of the list.
			if (e.name.endsWith("/"))
				continue;
			if (e.name.contentEquals("mimetype") || e.name.contentEquals("META-INF/container.xml"))
				isEpub = true;
			if (e.name.contentEquals("[Content_Types].xml"))
				isOPC = true;
			list.add(e);
		}

		// EPUB wins over OPC when both markers are present; ext must not be null for an OPC
		// package.
		if (isEpub)
			return TAL_FILE_TYPE.EPUB;
		if (isOPC)
			return ext.contentEquals(".fb3") ? TAL_FILE_TYPE.FB3_ : TAL_FILE_TYPE.FB3DOCX;
		return TAL_FILE_TYPE.ZIP;
	}

	// the entry that stands for the archive's one book, or null
	public static AlFileZipEntry getOneFileFromList(ArrayList<AlFileZipEntry> list, boolean withSimple) {
		int i = getOneFileIndex(list, withSimple);
		return i == -1 ? null : list.get(i);
	}

	private static long dosTime(int date, int time) {
		// DOS packing puts the year from 1980 in bits 9-15, the month in 5-8 and the day in 0-4.
		// The hours are in bits 11-15, the minutes in 5-10 and the halved seconds in 0-4, so time
		// (10<<11)|(30<<5)|5 is 10:30:10 in the default time zone.
		return new GregorianCalendar(1980 + (date >> 9), ((date >> 5) & 15) - 1, date & 31,
				time >> 11, (time >> 5) & 63, (time & 31) * 2).getTimeInMillis();
	}
}
