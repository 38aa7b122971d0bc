/*
 * Three unrelated static helpers; getFileSize hands its formatting to QdLocalSv.getMLength.
 */
package com.jaltelio.novelmax.apputils.nativebooks;

import com.jaltelio.novelmax.pagecore.pagetoole.QdLocalSv;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * File helpers: a file name's suffix, a size as text, a stream's whole text.
 */
public class IOUtils {

    /** The stream's bytes as UTF-8 text; the caller closes the stream. */
    public static String toString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        // Copies in 4096-byte chunks until the stream ends, so the whole stream is held in memory
        // before it is decoded.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * The name's last suffix with its dot, such as ".txt"; empty when the name has none.
     */
    public static String getFileSuffix(String path) {
        // Only the part after the last '/' is searched, so a dot in a folder name is ignored.
        // "a.b/readme" gives "", "x/book.tar.txt" gives ".txt", and ".hidden" gives ".hidden".
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    public static String getFileSize(long length) {
        return QdLocalSv.getMLength(length);
    }
}
