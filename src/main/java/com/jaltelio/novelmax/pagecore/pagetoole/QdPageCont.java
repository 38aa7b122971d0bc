/*
 * Caches each chapter's text as a file at CACHE_DEST, then the cleaned book id, then a separator,
 * then a zero-padded index, a dash, the cleaned chapter name, and "data6". getLocalBook,
 * isCharDetailLocaled and getNativeCharDetail all build this same path, so changing the layout in
 * one place means changing it in all of them. downloadBook writes the title, a blank line and the
 * content. getNativeCharDetail reads the whole file back as UTF-8. deleteChapterCache removes one
 * book's folder recursively. getLocalChapters lists a book's chapter rows from the database,
 * ordered by CurrIndex.
 */
package com.jaltelio.novelmax.pagecore.pagetoole;

import db.BookStore;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.jaltelio.novelmax.fontgetter.FontChapters;
import com.jaltelio.novelmax.gen.CharDetailDao;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.pagecore.CharDetail;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

public class QdPageCont {
    private static final Charset UTF_8;

    /**
     * Returns null, not an empty list, for a null or empty id. Otherwise it returns the rows whose
     * Id equals the id, sorted ascending by CurrIndex.
     */
    public static List<CharDetail> getLocalChapters(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        return BookStore.getInstance().charDetailDao.queryBuilder().where(CharDetailDao.Properties.Id.eq(id)).orderAsc(CharDetailDao.Properties.CurrIndex).build().list();
    }

    /**
     * The id goes through nameFormater so it matches the folder name getLocalBook created. Returns
     * false for a null id, a missing folder, or any failed delete.
     */
    public static synchronized boolean deleteChapterCache(String bookId) {
        if (bookId == null) {
            return false;
        }
        return removeDirCache(QdLocalSv.CACHE_DEST + nameFormater(bookId));
    }

    /**
     * Only checks that the file exists. An empty file left by getOrCreateFile after a failed write
     * still counts as cached.
     */
    public static boolean isCharDetailLocaled(CharDetail charDetail) {
        // Path layout is CACHE_DEST + id + separator + "%05d-name" + "data6", the id formatted as
        // getLocalBook does.
        return new File(new StringBuilder().append(QdLocalSv.CACHE_DEST).append(nameFormater(getCachePathName(charDetail.getId()))).append(File.separator).append(getCacheFileName(charDetail.getCurrIndex(), charDetail.getDurChapterName())).append("data6").toString()).exists();
    }

    /**
     * Same check for FontChapters, using getCurrent and getNowTitle as the index and name. A
     * FontChapters and a CharDetail with equal values map to the same file.
     */
    public static boolean isCharDetailLocaled(FontChapters fontChapters) {
        return new File(new StringBuilder().append(QdLocalSv.CACHE_DEST).append(nameFormater(getCachePathName(fontChapters.getId()))).append(File.separator).append(getCacheFileName(fontChapters.getCurrent(), fontChapters.getNowTitle())).append("data6").toString()).exists();
    }

    /**
     * A null content returns false before any file is created. getLocalBook creates the folders
     * and file first, and FileWriter then truncates it. Because the title comes first, text read
     * back by getNativeCharDetail starts with the chapter name. On an IOException it returns false
     * and the created file stays.
     */
    public static synchronized boolean downloadBook(String bookId, int index, String chapterName, String content) {
        if (content == null) {
            return false;
        }
        File localBook = getLocalBook(bookId, index, chapterName);
        try (BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(localBook))) {
            bufferedWriter.write(new StringBuilder().append(chapterName).append("\n\n").toString());
            bufferedWriter.write(content);
            bufferedWriter.write("\n\n");
            bufferedWriter.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Example: index 7 and "Ch.1: Start" give "00007-Ch1 Start", because the dot and colon are
     * stripped. Five-digit padding keeps file names sorting by index up to 99999.
     */
    @SuppressLint({"DefaultLocale"})
    public static String getCacheFileName(int index, String chapterName) {
        return String.format("%05d-%s", index, nameFormater(chapterName));
    }

    /**
     * Identity mapping, so the cache folder is named after the book id itself.
     */
    public static String getCachePathName(String bookId) {
        return bookId;
    }

    /**
     * Creates the folders and an empty file as a side effect, even when it is only called to get
     * the path.
     */
    public static File getLocalBook(String bookId, int index, String chapterName) {
        return QdLocalSv.getOrCreateFile(QdLocalSv.CACHE_DEST + nameFormater(bookId) + File.separator + getCacheFileName(index, chapterName) + "data6");
    }

    /**
     * Returns null when the file is missing. Otherwise the whole file is decoded as UTF-8.
     */
    public static String getNativeCharDetail(CharDetail charDetail) {
        File file = new File(QdLocalSv.CACHE_DEST + nameFormater(getCachePathName(charDetail.getId())) + File.separator + getCacheFileName(charDetail.getCurrIndex(), charDetail.getDurChapterName()) + "data6");
        if (!file.exists()) {
            return null;
        }
        return new String(getBuffers(file), UTF_8);
    }

    /**
     * Copies the stream in 1000-byte chunks into memory until read returns -1. Returns null on any
     * exception.
     */
    private static byte[] getBuffers(File file) {
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(1000);
            byte[] buffer = new byte[1000];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            fileInputStream.close();
            byteArrayOutputStream.close();
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stamps the book with the current time in two forms: a string formatted by DateController
     * with the given pattern, and epoch milliseconds.
     */
    public static void getReadTimer(QdBook book) {
        book.readTime = DateController.loadDate("yyyy-MM-dd HH:mm:ss");
        book.readMills = System.currentTimeMillis();
    }

    /**
     * A separator is appended so the path always names a folder. Files and subfolders are removed
     * depth first, stopping at the first failure. The result is true only if the folder itself is
     * deleted at the end. A missing path or a non-directory returns false.
     */
    private static boolean removeDirCache(String path) {
        if (!path.endsWith(File.separator)) {
            path = new StringBuilder().append(path).append(File.separator).toString();
        }
        File file = new File(path);
        if (file.exists() && file.isDirectory()) {
            File[] listFiles = file.listFiles();
            boolean removed = true;
            for (File child : listFiles) {
                if (child.isFile()) {
                    removed = removeFileCache(child.getAbsolutePath());
                    if (!removed) {
                        break;
                    }
                } else if (child.isDirectory()) {
                    removed = removeDirCache(child.getAbsolutePath());
                    if (!removed) {
                        break;
                    }
                }
            }
            if (!removed) {
                return false;
            }
            if (file.delete()) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * True only when an existing regular file was actually deleted.
     */
    private static boolean removeFileCache(String path) {
        File file = new File(path);
        if (file.exists() && file.isFile() && file.delete()) {
            return true;
        }
        return false;
    }

    // Strips characters that are not allowed in file names.
    private static String nameFormater(String name) {
        // Dots are removed too, so "a.b" becomes "ab". A null name throws NullPointerException.
        return name.replaceAll("[\\\\/:*?\"<>|.]", "");
    }

    static {
        UTF_8 = Charset.forName("UTF-8");
    }

}
