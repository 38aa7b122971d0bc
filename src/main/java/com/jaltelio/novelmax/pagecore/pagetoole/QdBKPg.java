/*
 * Stores a per-book page number in AppPrefs under the key bookId followed by QD_PG; reading a book
 * with nothing stored gives page 1 wrapped in a QdBgPage.
 */
package com.jaltelio.novelmax.pagecore.pagetoole;

import com.jaltelio.novelmax.pagecore.QdBgPage;

import app.util.AppPrefs;

public class QdBKPg {
    private static final String QD_PG = "QD_PG";

    public static QdBgPage getProgress(String bookId) {
        int progress = AppPrefs.getInstance().getInt(getQdPg(bookId), 1);
        return new QdBgPage(progress);
    }

    private static String getQdPg(String bookId) {
        return bookId + QD_PG;
    }

    public synchronized static void setProgress(String bookId, int page) {
        AppPrefs.getInstance().putInt(getQdPg(bookId), page);
    }

}
