/*
 * Builds storage paths under the app's private files directory and offers helpers to create,
 * delete and measure files there. The path constants are computed once, when the class loads, from
 * QiDianApp.instance, and QdPageCont keeps its chapter cache under CACHE_DEST. cleanCache wipes
 * the cache tree and then recreates its root. getOrCreateFile and buildQdPt create missing
 * folders. getMLength(String) sums a tree through getFolderLength and then formats the total in
 * 1024-based units.
 */
package com.jaltelio.novelmax.pagecore.pagetoole;

import com.jaltelio.novelmax.application.QiDianApp;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

public class QdLocalSv {

    public static final String QD_SAVE_DEST = "qdpat", QD_LOCALS = "qdlocal";

    /**
     * These initializers call getFilesPath during class loading, so QiDianApp.instance must
     * already be set when QdLocalSv is first touched. Each path ends with a separator, so a name
     * can be appended directly.
     */
    public static String DOWN_DEST = getFilesPath() + File.separator + "pagepat" + File.separator;
    public static String CACHE_DEST = getFilesPath() + File.separator + QD_SAVE_DEST + File.separator;
    public static String LOCAL_FILES = getFilesPath() + File.separator + QD_LOCALS + File.separator;



    /**
     * CACHE_DEST already ends with a separator, so this string has two separators in a row, which
     * java.io.File collapses into one.
     */
    public static final String QD_TS_GEN = QdLocalSv.CACHE_DEST + File.separator + QdLocalSv.QD_SAVE_DEST;

    public static final String QD_TS_XF = QD_TS_GEN + File.separator + "xftts";
    public static final String QD_TTS_1 = "454";

    public static String getQdId() {
        return "5e845400";
    }

    private static String getFilesPath() {
        return QiDianApp.instance.getFilesDir().getAbsolutePath();
    }

    public static boolean isUnBefore() {
        return new File(QD_TS_XF).exists();
    }

    /**
     * mkdirs also creates missing parents. Its result is ignored, so the File is returned whether
     * or not creation succeeded.
     */
    public static File buildQdPt(String pt) {
        File file = new File(pt);
        if (!file.exists()) file.mkdirs();
        return file;
    }

    /**
     * The whole tree is deleted first, then the empty root is recreated so later writes under
     * CACHE_DEST still find their folder.
     */
    public static void cleanCache(){
        deleteFile(QdLocalSv.CACHE_DEST);
        buildQdPt(QdLocalSv.CACHE_DEST);
    }

    // Creates the directory, creating missing parent directories first.
    public static String createDirs(String pt) {
        // Recurses upward until it reaches an existing ancestor, then calls mkdir on each level as
        // the calls unwind. It returns the absolute path only when the parent already existed, and
        // otherwise the input string as given. Exceptions are printed and swallowed.
        try {
            File file = new File(pt);
            if (file.getParentFile().exists()) {
                file.mkdir();
                return file.getAbsolutePath();
            }
            createDirs(file.getParentFile().getAbsolutePath());
            file.mkdir();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pt;
    }

    /**
     * Returns the absolute path only when the parent already existed. After creating the parents
     * it returns the empty string even if the file was created.
     */
    public static String createFile(File file) {
        try {
            if (file.getParentFile().exists()) {
                file.createNewFile();
                return file.getAbsolutePath();
            }
            createDirs(file.getParentFile().getAbsolutePath());
            file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Deletes depth first: children go before their directory, because File.delete does nothing to
     * a directory that is not empty.
     */
    public static synchronized void deleteFile(String path) {
        File file = new File(path);
        if (!file.exists()) return;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File f : files) {
                deleteFile(f.getPath());
            }
        }
        file.delete();
    }

    /**
     * Example: 1536 gives log10(1536)/log10(1024) ≈ 1.06, so digit is 1 and the result is "1.5
     * kb". 1023 gives digit 0 and "1,023 b". Zero or a negative length returns "0".
     */
    public static String getMLength(long length) {
        if (length <= 0) return "0";
        String[] units = {"b", "kb", "M", "G", "T"};
        int digit = (int) (Math.log10(length) / Math.log10(1024));
        return new DecimalFormat("#,##0.##").
                format(length / Math.pow(1024, digit)) + " " + units[digit];
    }

    /**
     * A missing path counts as 0 and a plain file as its own length. A directory is the recursive
     * sum of its children.
     */
    private static long getFolderLength(File path) {
        long length = 0;
        if (path.exists()) {
            if (!path.isDirectory()) {
                return path.length();
            } else {
                File[] files = path.listFiles();
                for (File child : files) {
                    length += QdLocalSv.getFolderLength(child);
                }
            }
        }
        return length;
    }

    public static String getMLength(String path) {
        return getMLength(getFolderLength(new File(path)));
    }

    /**
     * Creates the parent folders and an empty file only when the file is missing. An IOException
     * is ignored, so the returned File may not exist.
     */
    public static synchronized File getOrCreateFile(String pt) {
        File file = new File(pt);
        try {
            if (!file.exists()) {
                buildQdPt(file.getParent());
                file.createNewFile();
            }
        } catch (IOException e) {
        }
        return file;
    }

}
