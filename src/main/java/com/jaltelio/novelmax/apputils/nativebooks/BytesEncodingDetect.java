/*
 * detectEncoding maps the detector's charset name onto an index into Encoding's table.
 * getFileBytes separately reads the start of a file and does not depend on it.
 */
package com.jaltelio.novelmax.apputils.nativebooks;

import org.mozilla.universalchardet.UniversalDetector;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Tells which charset a file's bytes are in, with juniversalchardet.
 */
public class BytesEncodingDetect {

    /**
     * The index in Encoding.javaname of the file's charset. Plain ASCII reads as UTF-8, and a file
     * that cannot be told apart or read as GB18030.
     */
    public int detectEncoding(File file) {
        String name = null;
        try {
            // A read failure leaves name null. Null matches no table entry, so it falls through to
            // GB18030.
            name = UniversalDetector.detectCharset(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Two names the detector can give are first renamed to the table's spelling. The
        // comparison ignores case, so "utf-8" still finds index 1.
        if ("US-ASCII".equalsIgnoreCase(name)) {
            name = "UTF-8";
        } else if ("HZ-GB-2312".equalsIgnoreCase(name)) {
            name = "HZ";
        }
        for (int i = 0; i < Encoding.javaname.length; i++) {
            if (Encoding.javaname[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        return Encoding.GB18030;
    }

    /**
     * The file's first bytes, at most 1000; none when it cannot be read.
     */
    public static byte[] getFileBytes(File file) {
        byte[] bytes = new byte[1000];
        int read = 0;
        try (InputStream in = new FileInputStream(file)) {
            // read returns -1 on an empty file, which is clamped to 0, so copyOf gives an empty
            // array. One call can fill fewer than 1000 bytes even when the file is longer.
            read = Math.max(0, in.read(bytes));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Arrays.copyOf(bytes, read);
    }
}
