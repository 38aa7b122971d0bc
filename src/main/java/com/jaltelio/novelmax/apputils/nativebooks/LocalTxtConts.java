/*
 * Constants for importing local books: the .txt and .epub suffixes and the two storage permission
 * arrays, chosen by Android version.
 */
package com.jaltelio.novelmax.apputils.nativebooks;

import android.Manifest;

public class LocalTxtConts {
    public static final String SUFFIX_TXT = ".txt";
    public static final String SUFFIX_EPUB = ".epub";
    /**Android11以下 读写权限*/
    public static final String[] PERMISS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**Android 11以上 操作存储卡的权限*/
    public static final String [] PERMISS_11 = new String[]{
            Manifest.permission.MANAGE_EXTERNAL_STORAGE
    };
}
