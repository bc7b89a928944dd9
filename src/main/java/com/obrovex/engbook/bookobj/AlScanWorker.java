/*
 * Catalogues book files for a library by opening each file, telling its real container type from
 * its content and extension, and pulling out title, authors, genres, series, language, year,
 * annotation and a CRC. scanOneFile is the entry point: it opens a RAR through the RAR bypass
 * reader and any other file natively, then sends it to the FB2, EPUB, FB3, MOBI or simple-text
 * path. Archives go to scanZIPArchive, which walks the entries and recurses into nested ZIPs.
 * Every successful path ends in setResult, which cleans the strings and hands the filled
 * AlScanerInputData to its listener. prepareForScan loads the ignore set that both scanOneFile and
 * the archive walker check.
 */
package com.obrovex.engbook.bookobj;

import com.obrovex.engbook.forpublic.AlScanerInputData;
import com.obrovex.engbook.forpublic.EngBookMyType.TAL_FILE_TYPE;
import com.obrovex.engbook.level1.AlFileZipEntry;
import com.obrovex.engbook.level1.AlFiles;
import com.obrovex.engbook.level1.AlFilesBypassNative;
import com.obrovex.engbook.level1.AlFilesBypassRAR;
import com.obrovex.engbook.level1.AlFilesEPUB;
import com.obrovex.engbook.level1.AlFilesFB3;
import com.obrovex.engbook.level1.AlFilesMOBI;
import com.obrovex.engbook.level1.AlFilesPDB;
import com.obrovex.engbook.level1.AlFilesRAR;
import com.obrovex.engbook.level1.AlFilesZIP;
import com.obrovex.engbook.level2.AlFormat;
import com.obrovex.engbook.level2.AlFormatCONTENTTYPE;
import com.obrovex.engbook.level2.AlFormatFB2;
import com.obrovex.engbook.level2.AlScanEPUB;
import com.obrovex.engbook.level2.AlScanFB2;
import com.obrovex.engbook.level2.AlScanFB3;
import com.obrovex.engbook.level2.AlScanMOBI;
import com.obrovex.engbook.level2.AlScanSimple;
import com.obrovex.engbook.unicode.AlUnicode;
import com.obrovex.engbook.util.AlOneSeries;
import com.obrovex.mainApp;
import com.obrovex.utils.MainLog;
import com.obrovex.utils.finit;

import java.util.ArrayList;
import java.util.HashSet;

public class AlScanWorker {
    /**
     * Selects how scanZIPArchive opens an entry. A7Z has no case in its switches, so for that type
     * af stays null, err stays -1 and the entry is not opened.
     */
    public enum TArchiveType {
        ZIP,
        RAR,
        A7Z
    }

    /**
     * Log tag passed to MainLog by both log overloads.
     */
    public String TAG = "ARX_SCAN_WRK";
    /**
     * Placeholder used for a missing title or language, and returned by removeSpace when nothing
     * with a letter or digit is left.
     */
    private final static String emptyTitle = "*";
    /**
     * Shared one-element list holding "*", filled by the static block and assigned to scanResult
     * when a book has no authors or genres. setResult's cleanup loop writes "*" back into it
     * unchanged, because removeSpace returns "*" for it.
     */
    private final static ArrayList<String> emptyArr = new ArrayList<String>();
    /**
     * Shared one-element series list, named "*" with number -1, used when a book has no series.
     */
    private final static ArrayList<AlOneSeries> emptySeries = new ArrayList<AlOneSeries>();

    /**
     * Bare file names to skip, or null before prepareForScan or after close. When it is null, the
     * scanner checks nothing.
     */
    private HashSet<String> ignoreFiles = null;
    /**
     * Reused working buffer for removeSpace, so calls to removeSpace must not overlap on one
     * instance.
     */
    private final StringBuilder replaceBuff = new StringBuilder();

    /**
     * One FB2 scanner and one simple scanner are kept for the worker's lifetime and reset before
     * each use, not built again per file.
     */
    AlFormat formatMetaDataFB2 = new AlScanFB2();
    AlScanSimple formatMetaDataSimple = new AlScanSimple();

    static {
        emptyArr.add(emptyTitle);
        emptySeries.add(AlOneSeries.addSeries(emptyTitle, -1));
    }

    /**
     * Clears and drops the ignore set. Called before a reload and on close.
     */
    private void freeIgnoreFiles() {
        if (ignoreFiles != null) {
            ignoreFiles.clear();
            ignoreFiles = null;
        }
    }

    /**
     * Compares only the part after the last '/', so "books/bookmarks.txt" matches "bookmarks.txt".
     * With no '/' the index is -1 and substring(0) keeps the whole name. The caller must make sure
     * ignoreFiles is not null.
     */
    private boolean isIgnored(AlScanerInputData it) {
        String s = it.getRealFileName();
        int i = s.lastIndexOf('/');
        s = s.substring(i + 1);
        return ignoreFiles.contains(s);
    }
    /**
     * Same name check for an archive entry path, used by scanZIPArchive.
     */
    private boolean isIgnored(String s) {
        int i = s.lastIndexOf('/');
        s = s.substring(i + 1);
        return ignoreFiles.contains(s);
    }

    /**
     * Builds a new set of file names that the scanner never catalogues, whatever folder or archive
     * they sit in.
     */
    public static HashSet<String> loadIgnoreFiles() {
        HashSet<String> ign = new HashSet<>();
        ign.add("cites.txt");
        ign.add("bookmarks.txt");
        ign.add("aliases.utf8.txt");
        ign.add("dictionary_word.txt");
        ign.add("dictionary_phrase.txt");
        ign.add("AlReaderX_quick_guide.zip");
        ign.add("readme_ru.fb2");
        ign.add("readme_en.fb2");

        return ign;
    }

    /**
     * Normalises a metadata string. It collapses spaces and NBSP, drops the "unknown author"
     * markers for authors, strips stray or paired quotes at the edges, and returns "*" when no
     * letter or digit is left. The result is a new String, so replaceBuff can be reused at once.
     */
    private String removeSpace(String s, boolean forAuthor) {
        replaceBuff.setLength(0);

        for (int i = 0; i < s.length(); i++) {
            final char b = s.charAt(i);

            if (b == ' ' || b == '\u00A0') {
                if (replaceBuff.length() > 0) {
                    if (replaceBuff.charAt(replaceBuff.length() - 1) != ' ') {
                        replaceBuff.append(' ');
                    }
                }
            } else {
                replaceBuff.append(b);
            }
        }

        // Removes the first Russian "unknown author" marker (17 characters) and the first English
        // one (14 characters). The upper-case copy is rebuilt after the first deletion so the
        // second search index lines up with the buffer.
        if (forAuthor) {
            String search = AlUnicode.toUpper(replaceBuff.toString());

            int index = search.indexOf("НЕИЗВЕСТНЫЙ АВТОР");
            if (index != -1) {
                replaceBuff.delete(index, index + 17);
                search = AlUnicode.toUpper(replaceBuff.toString());
            }

            index = search.indexOf("UNKNOWN AUTHOR");
            if (index != -1) {
                replaceBuff.delete(index, index + 14);
                search = AlUnicode.toUpper(replaceBuff.toString());
            }
        }

        // Trims trailing spaces before the loop so the end-of-string quote checks see the true
        // last characters.
        while (replaceBuff.length() > 0) {
            if (replaceBuff.charAt(replaceBuff.length() - 1) == ' ') {
                replaceBuff.deleteCharAt(replaceBuff.length() - 1);
            } else {
                break;
            }
        }
        // Applies one rewrite per pass and restarts until no rule fires. A deletion can expose a
        // new match: "a \"\" b" loses the empty quotes to give "a  b", and the double-space rule
        // then gives "a b".
        while (true) {
            // A space just before a closing quote at the end is removed, so "Title \"" becomes
            // "Title\"".
            int index = replaceBuff.lastIndexOf(" \"");
            if (index != -1 && index == replaceBuff.length() - 2) {
                replaceBuff.deleteCharAt(index);
                continue;

            }
            index = replaceBuff.lastIndexOf(" '");
            if (index != -1 && index == replaceBuff.length() - 2) {
                replaceBuff.deleteCharAt(index);
                continue;
            }

            // A space right after an opening quote at position 0 is removed, so "\" Title" becomes
            // "\"Title".
            index = replaceBuff.indexOf("\" ");
            if (index == 0) {
                replaceBuff.deleteCharAt(1);
                continue;
            }

            index = replaceBuff.indexOf("' ");
            if (index == 0) {
                replaceBuff.deleteCharAt(1);
                continue;
            }

            // Empty pairs of double or single quotes are deleted wherever they appear.
            index = replaceBuff.indexOf("\"\"");
            if (index != -1) {
                replaceBuff.delete(index, index + 2);
                continue;
            }

            index = replaceBuff.indexOf("''");
            if (index != -1) {
                replaceBuff.delete(index, index + 2);
                continue;
            }

            index = replaceBuff.lastIndexOf("  ");
            if (index != -1) {
                replaceBuff.deleteCharAt(index);
                continue;
            }

            // Trailing spaces left by a deletion trigger one more pass. Only a pass that changes
            // nothing reaches the letter-or-digit test.
            boolean fine = true;

            while (replaceBuff.length() > 0) {
                if (replaceBuff.charAt(replaceBuff.length() - 1) == ' ') {
                    fine = false;
                    replaceBuff.deleteCharAt(replaceBuff.length() - 1);
                } else {
                    break;
                }
            }
            if (!fine) {
                continue;
            }

            // A string made only of punctuation, such as "\"'", gives "*" rather than an
            // empty-looking value.
            for (int i = 0; i < replaceBuff.length(); i++) {
                if (AlUnicode.isLetterOrDigit(replaceBuff.charAt(i))) {
                    return replaceBuff.toString();
                }
            }

            return emptyTitle;
        }
    }

    /**
     * Opens META-INF/container.xml from the archive and wraps it in an EPUB reader. The branch
     * decision uses the EPUB layer's err and size. The inflater is closed on both branches.
     */
    private void scanEPUB(AlFiles ff, AlScanerInputData it, ArrayList<AlFileZipEntry> list) {
        int err = -1;

        AlFilesZIP fz = new AlFilesZIP();
        err = fz.initState("/META-INF/container.xml", ff, list);

        AlFiles af = new AlFilesEPUB();
        err = af.initState(null, fz, list);

        if (af.getSize() >= 1 && err == 0) {
            AlFormat format = new AlScanEPUB();
            setResult(af, it, format);
            fz.closeInflater();
            fz = null;
        } else {
            fz.closeInflater();
            log("err epub " + it.getRealFileName(), true);
        }
    }

    /**
     * Reports through setResult only when the content is FB2, and returns whether it did. The
     * error is not logged for .zip names, because a ZIP given to this test is expected to fail it.
     */
    private boolean scanFB2(AlFiles ff, AlScanerInputData it) {
        boolean result = false;

        if (AlFormatFB2.isFB2(ff)) {
            formatMetaDataFB2.resetForNewScan();
            setResult(ff, it, formatMetaDataFB2);
            result = true;
        } else {
            if (!it.getRealFileName().toLowerCase().endsWith(".zip")) {
                log("err fb2 " + it.getRealFileName(), true);
            }
        }

        return result;
    }

    /**
     * Parses [Content_Types].xml first to find the FB3 description part. That part is opened only
     * when the store reports types == 1.
     */
    private void scanFB3(AlFiles ff, AlScanerInputData it, ArrayList<AlFileZipEntry> list) {
        AlFiles af = null;
        int err = -1;

        AlFilesZIP fz = new AlFilesZIP();
        fz.initState("/[Content_Types].xml", ff, list);

        AlFormatCONTENTTYPE f = new AlFormatCONTENTTYPE();
        f.initState(null, fz, null);
        fz.closeInflater();
        fz = null;

        if (f.store.types == 1) {
            fz = new AlFilesZIP();
            fz.useFileName = false;
            err = fz.initState(f.store.real_FB3_FileDescription, ff, list);

            af = new AlFilesFB3(f.store);
            err = af.initState(null, fz, list);
        }

        // When types is not 1, err is still -1, so the && returns before af, which is null, is
        // dereferenced.
        if (err == 0 && af.getSize() >= 1) {
            AlFormat format = new AlScanFB3();
            setResult(af, it, format);

            fz.closeInflater();
            fz = null;
        } else {
            // fz is null here only when the content-types step did not lead to opening the
            // description part.
            if (fz != null)
                fz.closeInflater();
            log("err fb3 " + it.getRealFileName(), true);
        }
    }

    /**
     * Wraps the already opened file in a MOBI reader in scan-only mode. A result is reported only
     * for a non-empty reader with err 0.
     */
    private void scanMOBI(AlFiles ff, AlScanerInputData it) {
        AlFiles af = new AlFilesMOBI();
        af.setOnlyScan();
        int err = af.initState(null, ff, null);
        if (af.getSize() >= 1 && err == 0) {
            AlFormat format = new AlScanMOBI();
            setResult(af, it, format);
        } else {
            log("err mobi " + it.getRealFileName(), true);
        }
    }

    /**
     * The shared simple scanner is reset and pointed at the file before isNeedSimpleBookType is
     * asked. Extensions listed in librarySimpleExtExclude, matched as ext plus ';' (for example
     * ".txt;"), are skipped.
     */
    private void scanSimple(AlFiles ff, AlScanerInputData it) {
        formatMetaDataSimple.resetForNewScan();
        formatMetaDataSimple.aFiles = ff;

        if (formatMetaDataSimple.isNeedSimpleBookType(it.ext)) {
            if (mainApp.pref.options.librarySimpleExtExclude == null || mainApp.pref.options.librarySimpleExtExclude.indexOf(it.ext + ";") == -1) {
                // A book with no title of its own takes one built from the file name. A book is
                // reported only if it ends up with a title.
                if (formatMetaDataSimple.bookTitle == null) {
                    formatMetaDataSimple.bookTitle = it.getTitleByFileName();
                }

                if (formatMetaDataSimple.bookTitle != null) {
                    setResult(ff, it, formatMetaDataSimple);
                }
            }
        }
    }

    /**
     * Walks archive entries and routes each one by extension to FB2, nested ZIP/FB3/EPUB, MOBI or
     * the simple scan. A targetIndex of -1 means every entry. Any other value scans just that one;
     * for example, 3 gives a loop from 3 while below 4.
     */
    private void scanZIPArchive(AlFiles archiveFile, AlScanerInputData it, ArrayList<AlFileZipEntry> list, TArchiveType type, int targetIndex) {
        // af is the reader for the current entry. aft keeps the previous entry's reader so that a
        // ZIP inflater can be closed once the next entry starts or the loop ends.
        AlFiles af = null, aft = null;
        int err = -1;

        int currentIndex = (targetIndex == -1) ? 0 : targetIndex;
        int lastIndex = (targetIndex == -1) ? list.size() : targetIndex + 1;

        for (int i = currentIndex; i < lastIndex; i++) {
            AlFileZipEntry entry = list.get(i);
            af = null;

            // Only ZIP entry readers get closeInflater here. RAR entry readers are not closed by
            // this method.
            if (aft != null && (aft instanceof AlFilesZIP)) {
                ((AlFilesZIP) aft).closeInflater();
                aft = null;
            }

            if (ignoreFiles != null && isIgnored(entry.name))
                continue;

            // Entries whose name has no dot are skipped. ext keeps the dot and is lower-cased, for
            // example ".fb2".
            int idx = entry.name.lastIndexOf('.');
            if (idx == -1) {
                continue;
            }

            String ext = entry.name.substring(idx).toLowerCase();


            // check FB2
            if (ext.contentEquals(".fb2") || ext.contentEquals(".fbz")) {
                err = -1;
                switch (type) {
                    case ZIP:
                        af = new AlFilesZIP();
                        err = ((AlFilesZIP) af).initStateForScaner(entry, archiveFile, list);
                        break;
                    case RAR:
                        af = new AlFilesRAR();
                        err = ((AlFilesRAR) af).initStateForScaner(entry, archiveFile, list);
                        break;
                }

                // Each report gets its own AlScanerInputData copied from the archive's, with the
                // ext, size, date and name of the inner entry, so the listener sees the entry and
                // not the archive.
                if (err == 0 && af.getSize() > 0) {
                    AlScanerInputData it3 = new AlScanerInputData();
                    it3.initFrom(it);

                    it3.ext = ext;
                    it3.realSize = entry.uSize;
                    it3.realDate = entry.time;
                    it3.fileName = entry.name;

                    // If the FB2 test fails, af stays open and the entry falls into the container
                    // check below, because .fb2 and .fbz are also listed there.
                    if (scanFB2(af, it3)) {
                        aft = af;
                        continue;
                    }
                } else {
                    log("err actF 4 " + it.getRealFileName() + entry.name, true);
                }
            }

            // check EPUB, FB3
            if (ext.contentEquals(".zip") || ext.contentEquals(".fb3") || ext.contentEquals(".epub") ||
                    ext.contentEquals(".fb2") || ext.contentEquals(".fbz")) {

                // The entry is opened again only if no earlier branch opened it. Otherwise both af
                // and err are kept from that branch.
                if (af == null) {
                    err = -1;
                    switch (type) {
                        case ZIP:
                            af = new AlFilesZIP();
                            err = ((AlFilesZIP) af).initStateForScaner(entry, archiveFile, list);
                            break;
                        case RAR:
                            af = new AlFilesRAR();
                            err = ((AlFilesRAR) af).initStateForScaner(entry, archiveFile, list);
                            break;
                    }
                }
                if (err == 0 && af.getSize() > 0) {
                    ArrayList<AlFileZipEntry> newListZip = new ArrayList<>(0);
                    // isZIPFile fills newListZip with the inner entries, which the nested ZIP, FB3
                    // or EPUB scan then uses.
                    TAL_FILE_TYPE t = AlFilesZIP.isZIPFile(entry.name, af, newListZip, ext, it.bookOptions.codePageZIP);
                    if (t == TAL_FILE_TYPE.ZIP) {
                        AlScanerInputData it2 = new AlScanerInputData();
                        it2.initFrom(it);

                        it2.ext = ext;
                        it2.realSize = entry.uSize;
                        it2.realDate = entry.time;
                        it2.fileName = entry.name;

                        aft = af;
                        // A nested ZIP is walked recursively as a ZIP over all of its entries,
                        // whatever the outer archive's type.
                        scanZIPArchive(af, it2, newListZip, TArchiveType.ZIP, -1);
                        continue;
                    }

                    if (t == TAL_FILE_TYPE.FB3_ || t == TAL_FILE_TYPE.FB3DOCX) {
                        AlScanerInputData it2 = new AlScanerInputData();
                        it2.initFrom(it);

                        it2.ext = ext;
                        it2.realSize = entry.uSize;
                        it2.realDate = entry.time;
                        it2.fileName = entry.name;

                        aft = af;
                        scanFB3(af, it2, newListZip);
                        continue;
                    }

                    if (t == TAL_FILE_TYPE.EPUB) {
                        AlScanerInputData it2 = new AlScanerInputData();
                        it2.initFrom(it);

                        it2.ext = ext;
                        it2.realSize = entry.uSize;
                        it2.realDate = entry.time;
                        it2.fileName = entry.name;

                        aft = af;
                        scanEPUB(af, it2, newListZip);
                        continue;
                    }

                    // only plain text goes on to the checks below
                    if (t != TAL_FILE_TYPE.TXT) {
                        aft = af;
                        continue;
                    }
                } else {
                    log("err actF 3 " + it.getRealFileName() + entry.name, true);
                }
            }

            // check MOBI
            if (ext.contentEquals(".prb") || ext.contentEquals(".azw") || ext.contentEquals(".azw3") || ext.contentEquals(".mobi") || ext.contentEquals(".prc")) {

                if (af == null) {
                    err = -1;
                    switch (type) {
                        case ZIP:
                            af = new AlFilesZIP();
                            err = ((AlFilesZIP) af).initStateForScaner(entry, archiveFile, list);
                            break;
                        case RAR:
                            af = new AlFilesRAR();
                            err = ((AlFilesRAR) af).initStateForScaner(entry, archiveFile, list);
                            break;
                    }
                }
                // Every MOBI-family entry ends with continue, whether or not it parsed, so it
                // never reaches the simple scan.
                if (err == 0 && af.getSize() > 0) {
                    TAL_FILE_TYPE t = AlFilesPDB.isPDBFile(entry.name, af, null, ext);

                    if (t == TAL_FILE_TYPE.MOBI) {
                        AlScanerInputData it2 = new AlScanerInputData();
                        it2.initFrom(it);

                        it2.ext = ext;
                        it2.realSize = entry.uSize;
                        it2.realDate = entry.time;
                        it2.fileName = entry.name;

                        scanMOBI(af, it2);
                    } else {
                        log("err actF 2 " + it.getRealFileName() + entry.name, true);
                    }
                } else {
                    log("err actF 1 " + it.getRealFileName() + entry.name, true);
                }

                aft = af;
                continue;
            }

            // AlFiles.isValidExt is asked only when libraryScanSimpleFileType is on, and the entry
            // passes when the call returns more than 0.
            if (mainApp.pref.options.libraryScanSimpleFileType && AlFiles.isValidExt(ext, true) > 0) {
                if (af == null) {
                    err = -1;
                    switch (type) {
                        case ZIP:
                            af = new AlFilesZIP();
                            err = ((AlFilesZIP) af).initStateForScaner(entry, archiveFile, list);
                            break;
                        case RAR:
                            af = new AlFilesRAR();
                            err = ((AlFilesRAR) af).initStateForScaner(entry, archiveFile, list);
                            break;
                    }
                }
                if (err == 0 && af.getSize() > 0) {
                    AlScanerInputData it2 = new AlScanerInputData();
                    it2.initFrom(it);

                    it2.ext = ext;
                    it2.realSize = entry.uSize;
                    it2.realDate = entry.time;
                    it2.fileName = entry.name;

                    scanSimple(af, it2);
                } else {
                    log("err actF 6 " + it.getRealFileName() + entry.name, true);
                }
            }

            aft = af;
        }
        // Closes the last ZIP entry reader, which the loop would otherwise leave open.
        if (aft != null && (aft instanceof AlFilesZIP)) {
            ((AlFilesZIP) aft).closeInflater();
            aft = null;
        }
    }

    /**
     * Runs the format over the opened file and copies its metadata into it.scanResult. A null file
     * reports nothing.
     */
    private void setResult(AlFiles ff, AlScanerInputData it, AlFormat format) {
        if (ff == null) {
            return;
        }

        // The CRC is seeded on the file before the format reads it, and bookCRC is read only
        // after updateCRC.
        ff.calcInitialCRC();
        format.initState(it.bookOptions, ff, null);

        format.updateCRC();

        format.prepareAll();

        // scanResult is cleared before filling, so values from the input's previous book do not
        // carry over.
        it.scanResult.clear();

        it.scanResult.title = (format.bookTitle == null ? emptyTitle : format.bookTitle);

        it.scanResult.title = removeSpace(it.scanResult.title, false);

        it.scanResult.authors = format.bookAuthors;
        // The cleanup loops below write through set() into whichever list is assigned here: the
        // format's own list, or the shared placeholder list.
        if (it.scanResult.authors.isEmpty()) {
            it.scanResult.authors = emptyArr;
        }
        for (int i = 0; i < it.scanResult.authors.size(); i++) {
            it.scanResult.authors.set(i, removeSpace(it.scanResult.authors.get(i), true));
        }

        it.scanResult.genres = format.bookGenres;
        if (it.scanResult.genres.isEmpty()) {
            it.scanResult.genres = emptyArr;
        }
        for (int i = 0; i < it.scanResult.genres.size(); i++) {
            it.scanResult.genres.set(i, removeSpace(it.scanResult.genres.get(i), false));
        }

        it.scanResult.series = format.bookSeries;
        if (it.scanResult.series.isEmpty()) {
            it.scanResult.series = emptySeries;
        }
        for (int i = 0; i < it.scanResult.series.size(); i++) {
            // Each series entry is replaced by a new AlOneSeries with the cleaned name and the
            // original number.
            it.scanResult.series.set(i, AlOneSeries.addSeries(removeSpace(it.scanResult.series.get(i).name, false), it.scanResult.series.get(i).num));
        }

        it.scanResult.isTextFormat = format.isTextFormat;
        it.scanResult.year = format.bookYear;
        it.scanResult.internalImageSizes = format.imageSizes;

        it.scanResult.lang = (format.bookLang == null ? emptyTitle : format.bookLang);
        it.scanResult.lang = removeSpace(it.scanResult.lang, false);

        it.scanResult.annotation = format.bookAnnotation;
        it.scanResult.crc = format.bookCRC;

        it.format = format.ident;

        // The listener gets the filled input object. The first argument is passed as null.
        it.listener.report(null, it);
    }

    /**
     * Drops the ignore set. Any exception is printed and swallowed, and the method returns true.
     */
    public boolean close() {
        try {
            freeIgnoreFiles();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    public void log(String v) {
        log(v, false);
    }

    public void log(String v, boolean e) {
        MainLog.logMessage(TAG, v, e);
    }

    /**
     * Replaces any previous ignore set with a new one from loadIgnoreFiles. Until this is called,
     * no file is skipped by name.
     */
    public void prepareForScan() {
        try {
            freeIgnoreFiles();
            ignoreFiles = loadIgnoreFiles();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * synchronized makes scanOneFile calls on one instance run one at a time, so the reused buffer
     * and format objects are not shared by two scans at once. Every branch that opens a file
     * closes it before returning.
     */
    public synchronized void scanOneFile(AlScanerInputData it) {
        if (it.realPath == null) {
            log("realPath is null", true);
            return;
        }

        if (ignoreFiles != null) {
            if (isIgnored(it))
                return;
        }

        int err = -1;
        AlFiles ff = null;

        // Together these two masks clear bits 59 to 63 of formatOptions before any format reads
        // the options.
        it.bookOptions.formatOptions &= 0x1fffffffffffffffL;
        it.bookOptions.formatOptions &= 0xe7ffffffffffffffL;

        if (it.ext.contentEquals(".rar")) {
            ArrayList<AlFileZipEntry> list = new ArrayList<>(0);

            TAL_FILE_TYPE t;
            try {
                // An exception while probing the RAR counts as RARUnk, so the file is skipped.
                t = AlFilesBypassRAR.isBypassRARFile(it.realPath, list);
            } catch (Exception e) {
                e.printStackTrace();
                t = TAL_FILE_TYPE.RARUnk;
            }
            if (t == TAL_FILE_TYPE.RARUnk) {
                return;
            }

            // Only a confirmed RAR goes through the bypass reader. Other results fall through to
            // the native open below.
            if (t == TAL_FILE_TYPE.RAR) {

                try {
                    ff = new AlFilesBypassRAR();
                    err = ff.initState(it.realPath, null, list);
                } catch (Exception e) {
                    e.printStackTrace();
                    err = -1;
                }

                if (err == 0 && ff.getSize() > 0) {
                    ArrayList<AlFileZipEntry> newList = new ArrayList<>(0);
                    // Copies the reader's entry list. Entries are scanned only when
                    // libraryOnlyOneBookInArchive is set and getOneFileFromList returns an index
                    // other than -1, and then only that entry is scanned.
                    newList.addAll(ff.getFileList());

                    int index = -1;

                    if (finit.libraryOnlyOneBookInArchive) {
                        index = AlFilesRAR.getOneFileFromList(newList, true);
                    }

                    if (index != -1) {
                        scanZIPArchive(ff, it, newList, TArchiveType.RAR, index);
                    }
                }

                ff.close();
                return;
            }
        }

        ff = new AlFilesBypassNative();
        err = ff.initState(it.realPath, null, null);

        if (ff.getSize() >= 1 && err == 0) {
            // FB2 is tried first for .fb2 and .fbz. If it fails, these names go on to the
            // container test, so a zipped .fbz is still found.
            if (it.ext.contentEquals(".fb2") || it.ext.contentEquals(".fbz")) {
                if (scanFB2(ff, it)) {
                    ff.close();
                    return;
                }
            }

            if (it.ext.contentEquals(".fb2") || it.ext.contentEquals(".zip") ||
                    it.ext.contentEquals(".fb3") || it.ext.contentEquals(".epub") ||
                    it.ext.contentEquals(".fbz")) {

                ArrayList<AlFileZipEntry> list = new ArrayList<>(0);
                TAL_FILE_TYPE t = AlFilesZIP.isZIPFile(it.realPath, ff, list, it.ext, it.bookOptions.codePageZIP);
                if (t == TAL_FILE_TYPE.ZIP) {
                    ArrayList<AlFileZipEntry> newList = null;

                    // With the one-book option on, only the entry chosen by getOneFileFromList is
                    // scanned. If it returns null, the archive is closed unscanned.
                    if (finit.libraryOnlyOneBookInArchive) {
                        AlFileZipEntry zz = AlFilesZIP.getOneFileFromList(list, true);
                        if (zz != null) {
                            newList = new ArrayList<>();
                            newList.add(zz);
                        }
                    } else {
                        newList = list;
                    }

                    if (newList != null) {
                        scanZIPArchive(ff, it, newList, TArchiveType.ZIP, -1);
                    }

                    ff.close();

                    return;
                }
                if (t == TAL_FILE_TYPE.FB3_ || t == TAL_FILE_TYPE.FB3DOCX) {
                    scanFB3(ff, it, list);

                    ff.close();

                    return;
                }

                if (t == TAL_FILE_TYPE.EPUB) {
                    scanEPUB(ff, it, list);

                    ff.close();

                    return;
                }

                if (t == TAL_FILE_TYPE.TXT) {
                    // A plain-content file named like ".fb2.zip" is retried as FB2. Other plain
                    // content goes to the simple scan only when that option is on.
                    if (it.realPath.toLowerCase().endsWith(".fb2.zip")) {
                        boolean b = scanFB2(ff, it);

                        if (!b) {
                            log("err fb2.zip" + it.getRealFileName());
                        }
                    } else {
                        if (mainApp.pref.options.libraryScanSimpleFileType) {
                            scanSimple(ff, it);
                        }
                    }

                    ff.close();

                    return;
                }

                // Any other detected type in this branch is closed without a report.
                ff.close();

                return;
            }


            if (it.ext.contentEquals(".prb") || it.ext.contentEquals(".azw") || it.ext.contentEquals(".azw3") || it.ext.contentEquals(".mobi") || it.ext.contentEquals(".prc")) {
                TAL_FILE_TYPE t = AlFilesPDB.isPDBFile(it.realPath, ff, null, it.ext);

                // A MOBI-family extension whose content is not MOBI falls back to the simple scan
                // when that option is on.
                if (t == TAL_FILE_TYPE.MOBI) {
                    scanMOBI(ff, it);
                } else {
                    if (mainApp.pref.options.libraryScanSimpleFileType) {
                        scanSimple(ff, it);
                    }
                }

                ff.close();

                return;
            }

            // Every other extension goes to the simple scan when the option is on.
            if (mainApp.pref.options.libraryScanSimpleFileType) {
                scanSimple(ff, it);
            }

            ff.close();
        } else {
            // The reader is closed even when it opened with an error or with no content.
            ff.close();
        }
    }
}
