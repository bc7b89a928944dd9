// Stand-in for the Onyx device's library database provider (not on this machine): serves the
// Metadata table at content://com.onyx.content.database.ContentProvider/Metadata from a SQLite
// file of the app. A run or test registers it:
// Robolectric.setupContentProvider(MetadataProvider.class, MetadataProvider.AUTHORITY).
package com.onyx.content.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class MetadataProvider extends ContentProvider {
    public static final String AUTHORITY = "com.onyx.content.database.ContentProvider";
    private static final String TABLE = "Metadata";

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, "onyx_metadata.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                    + " nativeAbsolutePath TEXT, location TEXT, type TEXT, authors TEXT, language TEXT,"
                    + " series TEXT, title TEXT, size INTEGER, hashTag TEXT, idString TEXT, description TEXT,"
                    + " genre TEXT, year TEXT, lastAccess INTEGER, readingStatus INTEGER, progress TEXT,"
                    + " favorite INTEGER, status INTEGER, authorSort TEXT, titleSort TEXT, seriesSort TEXT,"
                    + " fetchSource INTEGER, coverUrl TEXT, lastModified INTEGER, storageId TEXT, nocasePath TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private Helper helper;

    @Override
    public boolean onCreate() {
        helper = new Helper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(TABLE, null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/" + TABLE;
    }
}
