/*
 * One shared instance hashes a file in 8192-byte chunks, so a large file is never loaded whole.
 */
package com.jaltelio.novelmax.apputils.nativebooks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests of imported book files, used as the books' ids.
 */
public class Md5Util {
    public static final Md5Util INSTANCE = new Md5Util();

    /**
     * The middle 16 hex digits of the MD5 of the file's content; empty when it cannot be read.
     */
    public String md5File16(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            // The digest is 16 bytes, which gives 32 hex digits. Characters 8 to 23 are kept, the
            // same as bytes 4 to 11. "%02x" keeps leading zeros, so each byte gives exactly two
            // digits.
            return hex.substring(8, 24);
        } catch (IOException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
