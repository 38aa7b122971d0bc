/*
 * Both paths are built once, when the class loads, from the app's private files folder and end in
 * a separator. rvDirs starts as the same string as root.
 */
package app.util;

import com.jaltelio.novelmax.application.QiDianApp;

import java.io.File;

/**
 * Where the local catalogue files live: root is the folder UiUtils.readJson reads, and rvDirs
 * exists once they are in place.
 */
public class StoragePaths {
    public static String root = QiDianApp.instance.getFilesDir().getAbsolutePath() + File.separator + "qdjson" + File.separator;
    public static String rvDirs = root;
}
