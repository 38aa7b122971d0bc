/*
 * The constructor builds the media store query. When the loader delivers its cursor, parseData
 * filters the paths and hands the list to the listener.
 */
package com.jaltelio.novelmax.apputils.nativebooks;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks the media store for the device's .txt and .epub files, newest first.
 */
public class LocalTxtLoader extends CursorLoader {
    private static final String DATA = MediaStore.Files.FileColumns.DATA;

    public LocalTxtLoader(Context context) {
        // Each LIKE pattern is '%' followed by the suffix, so it matches paths ending in that
        // suffix. The file path is the only column asked for, and it is read back at index 0.
        super(context, MediaStore.Files.getContentUri("external"), new String[]{DATA},
                DATA + " LIKE ? OR " + DATA + " LIKE ?",
                new String[]{"%" + LocalTxtConts.SUFFIX_TXT, "%" + LocalTxtConts.SUFFIX_EPUB},
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
    }

    /**
     * Hands the listener the cursor's files that still exist and are not empty or hidden.
     */
    public void parseData(Cursor cursor, MediaSearcher.MediaSearchListener listener) {
        List<File> files = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                File file = new File(cursor.getString(0));
                if (file.isFile() && file.length() != 0 && !file.getName().startsWith(".")) {
                    files.add(file);
                }
            } while (cursor.moveToNext());
        }
        // The listener is called even when the cursor is null or empty; it then gets an empty
        // list.
        listener.onSearchSuccess(files);
    }
}
