/*
 * Entries must keep their order, because callers get back positions and GB18030 names position 0,
 * which is also the fallback.
 */
package com.jaltelio.novelmax.apputils.nativebooks;

/**
 * The charsets a TXT file can be read in, by their Java names. BytesEncodingDetect gives an index
 * into javaname.
 */
public class Encoding {
    public static final int GB18030 = 0;

    public static final String[] javaname = {"GB18030", "UTF-8", "Big5", "UTF-16LE", "UTF-16BE", "UTF-32LE", "UTF-32BE",
            "EUC-TW", "HZ", "ISO-2022-CN", "Shift_JIS", "EUC-JP", "ISO-2022-JP", "EUC-KR", "ISO-2022-KR", "windows-1252",
            "windows-1251", "KOI8-R", "IBM866", "IBM855", "x-MacCyrillic", "ISO-8859-5", "ISO-8859-7", "windows-1253",
            "ISO-8859-8", "windows-1255", "TIS-620", "US-ASCII"};
}
