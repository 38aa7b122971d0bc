/*
 * A test content provider whose queries always answer the rows in the static rows array, one row
 * per entry. It never stores anything: insert, delete and update change nothing.
 */
package com.jaltelio.novelmax.ui;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/** A content provider for the tests: each query answers the given rows in the one column asked for. */
public class RowsProvider extends ContentProvider {
    /**
     * Shared by every instance and query. A test sets it before the query runs and it stays set
     * for later queries.
     */
    public static String[] rows = {};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The cursor's columns are the projection, and each row is one value. A projection of more
        // or fewer than one column makes MatrixCursor reject the row.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (String row : rows) {
            cursor.addRow(new Object[]{row});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
