/*
 * Records reading progress for book files in a content provider's Metadata table, keyed by each
 * file's absolute path. updateProgress is the entry point: it formats progress as "current/total",
 * returns early when the same file and string were stored last, probes the table once for optional
 * columns, then inserts a new row built from the file's attributes or updates the existing one.
 * The static fields prevPath, prevPrg and the three column flags are shared by every call, and the
 * row builders read them, so they only hold meaningful values once updateProgress has set them.
 * Two helpers return cursors over all rows or over the rows matching one path.
 */
package com.obrovex.utils;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.onyx.CursorManager;
import com.onyx.StringUtil;
import com.onyx.android.sdk.device.EnvironmentUtil;

import java.io.File;
import java.util.Date;
import java.util.Locale;

public class MetadataUtils {

    /**
     * Stays true until the first scan_addfields call, so the column probe runs at most once per
     * process.
     */
    private static boolean test_addfields = true;
    /**
     * These three flags decide whether nocasePath, status and fetchSource are written; they stay
     * false unless the probe finds the columns.
     */
    private static boolean use_nocasePath = false;
    private static boolean use_status = false;
    private static boolean use_fetchSource = false;

    /**
     * Column names of the provider's Metadata table, used both as ContentValues keys and in
     * selection strings.
     */
    public static class Column {
        public static final String id = "id";
        public static final String name = "name";
        public static final String nativeAbsolutePath = "nativeAbsolutePath";
        public static final String location = "location";
        public static final String type = "type";
        public static final String authors = "authors";
        public static final String language = "language";
        public static final String series = "series";
        public static final String title = "title";
        public static final String size = "size";
        public static final String hashTag = "hashTag";
        public static final String idString = "idString";
        public static final String description = "description";
        public static final String genre = "genre";
        public static final String year = "year";
        public static final String lastAccess = "lastAccess";
        public static final String readingStatus = "readingStatus";
        public static final String progress = "progress";
        public static final String favorite = "favorite";
        public static final String status = "status";
        public static final String authorSort = "authorSort";
        public static final String titleSort = "titleSort";
        public static final String seriesSort = "seriesSort";
        public static final String fetchSource = "fetchSource";
        public static final String coverUrl = "coverUrl";
        public static final String lastModified = "lastModified";
        public static final String storageId = "storageId";
        public static final String nocasePath = "nocasePath";
    }

    public static final Uri METADATA_URI = Uri.parse("content://com.onyx.content.database.ContentProvider/Metadata");
    public static final String PROGRESS_DIVIDER = "/";
    public static final int INVALID_ID = -1;
    /**
     * Values stored in readingStatus; only READING and FINISHED are written here.
     */
    public static int NEW = 0;
    public static int READING = 1;
    public static int FINISHED = 2;

    /**
     * Returns null for a null or missing file, which makes the insert path report failure.
     * nativeAbsolutePath, idString and location all receive the same absolute path.
     */
    private static ContentValues createBasicMetadataContentValues(final File file, final boolean withHashTag) {
        if (file == null || !file.exists()) {
            return null;
        }

        ContentValues values = new ContentValues();
        values.put(Column.nativeAbsolutePath, file.getAbsolutePath());
        if (use_nocasePath) {
            values.put(Column.nocasePath, file.getAbsolutePath());
            Log.e("onyxmeta0", "getAbsolutePath " + file.getAbsolutePath());
        }
        if (use_status) values.put(Column.status, 0);
        if (use_fetchSource) values.put(Column.fetchSource, 0);
        values.put(Column.name, file.getName());
        values.put(Column.idString, file.getAbsolutePath());
        values.put(Column.location, file.getAbsolutePath());
        values.put(Column.size, file.length());
        values.put(Column.lastModified, file.lastModified());
        values.put(Column.type, getFileExtension(file.getName()));
        // storageId is null unless the file sits on the removable SD card.
        values.put(Column.storageId, EnvironmentUtil.isFileOnRemovableSDCard(file) ? EnvironmentUtil.getRemovableSDCardCid() : null);

        // An MD5 failure is only logged, so the row is still built, just without hashTag.
        if (withHashTag) {
            try {
                values.put(Column.hashTag, StringUtil.computeMD5(file));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return values;
    }

    // Last path and progress written, used to skip repeated identical updates
    private static String prevPath = null;
    private static String prevPrg = null;

    /**
     * Takes progress from prevPrg rather than from its arguments, so it depends on updateProgress
     * having stored the new string first. With 300/300 or 310/300 the status becomes FINISHED,
     * with 12/300 READING.
     */
    private static ContentValues createUpdateProgressColumnData(final String path, int progress1, int progress2) {
        ContentValues values = new ContentValues();
        values.put(Column.lastAccess, new Date().getTime());
        values.put(Column.progress, prevPrg);
        values.put(Column.readingStatus, progress1 >= progress2 ? FINISHED : READING);
        if (use_nocasePath) {
            values.put(Column.nocasePath, path);
            Log.e("onyxmeta1", "getAbsolutePath " + path);
        }
        if (use_status) values.put(Column.status, 0);
        if (use_fetchSource) values.put(Column.fetchSource, 0);
        return values;
    }

    /**
     * Lower-cases the text after the last dot: "Book.EPUB" gives "epub", "a.tar.gz" gives "gz",
     * and a name without a dot, or ending in one, gives "".
     */
    private static String getFileExtension(final String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }

        int dotIndex = fileName.lastIndexOf('.');
        if (dotIndex < 0) {
            return "";
        }

        return fileName.substring(dotIndex + 1).toLowerCase(Locale.getDefault());
    }

    // Checks once which optional columns the provider's Metadata table has
    private static void scan_addfields(Context context) {
        if (test_addfields) {
            Log.e("onyxmeta ","scan fields");
            try {
            // A null cursor or a query failure lands in the catch, leaving every optional flag
            // false for the rest of the process, since test_addfields is cleared regardless.
            Cursor cur = context.getContentResolver().query(METADATA_URI, null, null, null, null);
            use_nocasePath = cur.getColumnIndex(Column.nocasePath) >= 0;
            Log.e("onyxmeta ","use_nocasePath " + use_nocasePath);
            use_status  = cur.getColumnIndex(Column.status) >= 0;
            Log.e("onyxmeta ","use_status " + use_status);
            use_fetchSource  = cur.getColumnIndex(Column.fetchSource) >= 0;
            Log.e("onyxmeta ","use_fetchSource " + use_fetchSource);
            cur.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        test_addfields = false;

    }

    @SuppressLint("Range")
    public static boolean updateProgress(Context context, String file, int progress1, int progress2, boolean prgChanged) {
        if (progress2 != INVALID_ID && file != null) {
            // For progress1 12 and progress2 300 this builds "12/300".
            String prgString = String.format(Locale.getDefault(), "%d" + PROGRESS_DIVIDER + "%d", progress1, progress2);
            // Returns without touching the provider when the same file and the same progress
            // string were stored last time. The string is recorded before the query runs, the path
            // only once the provider holds the progress, so a repeat call after a failed write
            // tries again.
            if ((prevPath != null) && (prevPrg != null) && (prevPath.contentEquals(file)) && (prevPrg.contentEquals(prgString))) return true;
            // Clearing prevPath here means the early return cannot fire again until this write
            // succeeds.
            prevPath = null;
            prevPrg = prgString;

            Log.e("onyxmeta ","path " +  file);
            scan_addfields(context);

            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(METADATA_URI, null, Column.nativeAbsolutePath + "=?", new String[]{file}, null);
                if (cursor != null) {
                    // The file counts as new when no row matches, the cursor cannot move to one,
                    // or its id is not above INVALID_ID.
                    if (cursor.getCount() <= 0 || !cursor.moveToNext() || cursor.getInt(cursor.getColumnIndex(Column.id)) <= INVALID_ID) {
                        cursor.close();
                        try {
                            // The cursor is closed already, so this branch returns directly and
                            // never reaches the update logic below.
                            ContentValues values = createBasicMetadataContentValues(new File(file), true);
                            if (values == null) return false;
                            values.put(Column.lastAccess, new Date().getTime());
                            values.put(Column.progress, prevPrg);
                            // On insert the status is FINISHED only when both numbers are equal.
                            values.put(Column.readingStatus, progress1 == progress2 ? FINISHED : READING);

                            Uri result = context.getContentResolver().insert(METADATA_URI, values);
                            // prevPath is set only after the provider accepts the row, so a failed
                            // insert is retried on the next identical call.
                            if (result != null) prevPath = file;
                            return (result != null);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return false;
                        }
                    } else {
                        int idx = cursor.getColumnIndex(Column.progress);
                        String prg;
                        // Forces an update when the progress column is absent, empty, or holds a
                        // different string than "12/300"-style prgString.
                        if (idx <= -1 || (prg = cursor.getString(idx)) == null || !prgString.contentEquals(prg)) prgChanged = true;
                        cursor.close();
                        // Nulling the reference stops the finally block from closing the cursor a
                        // second time.
                        cursor = null;
                    }

                    if (prgChanged) {
                        try {
                            ContentValues values = createUpdateProgressColumnData(file, progress1, progress2);
                            // An update that touches no rows is treated as failure and leaves
                            // prevPath null.
                            if (context.getContentResolver().update(METADATA_URI, values
                                    , Column.nativeAbsolutePath + "=?", new String[]{file}) <= 0) return false;
                            prevPath = file;
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return false;
                        }
                    }
                    // The stored progress already matches, so the path is recorded without writing
                    // anything.
                    prevPath = file;
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            // Reached when the query returns a null cursor or throws.
            return false;
        }

        // An INVALID_ID total or a null path is accepted as success without touching the provider.
        return true;
    }

    public static Cursor getAllMetadata(final Context context) {
        // Passes no projection, selection or sort order, asking for every column of every row.
        return CursorManager.shareInstance().getCursor(context, METADATA_URI, null, null, null, null);
    }

    public static Cursor getMetadataByPath(final Context context, final String path, final String... projection) {
        // Matches nativeAbsolutePath exactly, so the path must be spelled as it was stored.
        return CursorManager.shareInstance().getCursor(context, METADATA_URI, projection, Column.nativeAbsolutePath + "=?", new String[]{path}, null);
    }
}
