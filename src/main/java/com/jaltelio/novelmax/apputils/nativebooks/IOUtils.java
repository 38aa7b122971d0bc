package com.jaltelio.novelmax.apputils.nativebooks;

import com.jaltelio.novelmax.pagecore.pagetoole.QdLocalSv;

/**
 * File name and size helpers for the import screens.
 */
public class IOUtils {

    /**
     * The name's last suffix with its dot, such as ".txt"; empty when the name has none.
     */
    public static String getFileSuffix(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    public static String getFileSize(long length) {
        return QdLocalSv.getMLength(length);
    }
}
