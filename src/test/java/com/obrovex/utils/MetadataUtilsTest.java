/*
 * Checks MetadataUtils against a real MetadataProvider registered in Robolectric: a row inserted
 * for a new book file, its progress and reading status updated, writes skipped when the progress
 * is unchanged, and a missing file refused. setUp registers the provider under its authority
 * before any call and writes a fresh book file. row() reads five columns back as strings, and
 * countAll() counts every row.
 */
package com.obrovex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.onyx.content.database.MetadataProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MetadataUtilsTest {
    private Context context;
    private String path;

    @Before
    public void setUp() throws Exception {
        // Registering the provider first makes the content resolver calls reach it.
        Robolectric.setupContentProvider(MetadataProvider.class, MetadataProvider.AUTHORITY);
        context = RuntimeEnvironment.getApplication();
        path = newBook();
    }

    // unique names: MetadataUtils remembers the last path and progress across calls
    private String newBook() throws Exception {
        // nanoTime keeps each book's path unique; the upper-case .FB2 extension is expected back
        // as type "fb2".
        File f = new File(context.getFilesDir(), "Book" + System.nanoTime() + ".FB2");
        Files.write(f.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        return f.getAbsolutePath();
    }

    private ContentValues row() {
        // moveToFirst fails the test if the book has no row; every column is read as a string, so
        // numbers compare as text such as "0".
        Cursor c = MetadataUtils.getMetadataByPath(context, path);
        assertTrue(c.moveToFirst());
        ContentValues v = new ContentValues();
        for (String col : new String[]{MetadataUtils.Column.progress, MetadataUtils.Column.readingStatus,
                MetadataUtils.Column.hashTag, MetadataUtils.Column.type, MetadataUtils.Column.lastAccess}) {
            v.put(col, c.getString(c.getColumnIndexOrThrow(col)));
        }
        c.close();
        return v;
    }

    private int countAll() {
        Cursor c = MetadataUtils.getAllMetadata(context);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void newFileIsInsertedThenItsProgressUpdated() {
        assertTrue(MetadataUtils.updateProgress(context, path, 45, 300, false));
        ContentValues v = row();
        // Progress is stored as position/total; 45 of 300 counts as reading and 300 of 300 below
        // as finished, and the count stays 1 because the second call updates the row.
        assertEquals("45/300", v.getAsString(MetadataUtils.Column.progress));
        assertEquals(MetadataUtils.READING, (int) v.getAsInteger(MetadataUtils.Column.readingStatus));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", v.getAsString(MetadataUtils.Column.hashTag));
        assertEquals("fb2", v.getAsString(MetadataUtils.Column.type));
        assertEquals(1, countAll());

        assertTrue(MetadataUtils.updateProgress(context, path, 300, 300, false));
        v = row();
        assertEquals("300/300", v.getAsString(MetadataUtils.Column.progress));
        assertEquals(MetadataUtils.FINISHED, (int) v.getAsInteger(MetadataUtils.Column.readingStatus));
        assertEquals(1, countAll());
    }

    @Test
    public void unchangedProgressWritesNothing() throws Exception {
        assertTrue(MetadataUtils.updateProgress(context, path, 45, 300, false));
        // mark the row behind MetadataUtils' back: any later write would reset lastAccess
        ContentValues mark = new ContentValues();
        // Setting lastAccess to 0 marks the row, since any later write would change it.
        mark.put(MetadataUtils.Column.lastAccess, 0);
        context.getContentResolver().update(MetadataUtils.METADATA_URI, mark,
                MetadataUtils.Column.nativeAbsolutePath + "=?", new String[]{path});

        // the same call again: skipped before the provider
        assertTrue(MetadataUtils.updateProgress(context, path, 45, 300, false));
        assertEquals("0", row().getAsString(MetadataUtils.Column.lastAccess));

        // after another book: the stored progress is read and found equal
        assertTrue(MetadataUtils.updateProgress(context, newBook(), 1, 10, false));
        assertTrue(MetadataUtils.updateProgress(context, path, 45, 300, false));
        assertEquals("0", row().getAsString(MetadataUtils.Column.lastAccess));
    }

    @Test
    public void missingFileReturnsFalse() {
        // For a file that does not exist the call returns false and inserts nothing.
        assertFalse(MetadataUtils.updateProgress(context, path + ".gone", 45, 300, false));
        assertEquals(0, countAll());
    }
}
