// Stand-in for the Onyx SDK's com.onyx.CursorManager (not served): hands out a cursor that the
// ContentResolver gives for a query.
package com.onyx;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class CursorManager {
    private static final CursorManager instance = new CursorManager();

    public static CursorManager shareInstance() {
        return instance;
    }

    public Cursor getCursor(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
