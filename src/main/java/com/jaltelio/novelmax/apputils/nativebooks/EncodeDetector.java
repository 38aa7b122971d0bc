/*
 * Maps a file to a Java charset name by using the detector's result code as an index into
 * Encoding.javaname.
 */
package com.jaltelio.novelmax.apputils.nativebooks;

import androidx.annotation.NonNull;

import java.io.File;

public class EncodeDetector {

    public static String getJavaEncode(@NonNull  File file){
        String encoding = null;
        BytesEncodingDetect detect = new BytesEncodingDetect();
        int code = detect.detectEncoding(file);
        encoding = Encoding.javaname[code];
        //文件编码为Unicode的时候一般都是UTF-16LE
        if("Unicode".equals(encoding)){
            byte fileBytes [] = BytesEncodingDetect.getFileBytes(file);
            // A leading 0xFF byte, seen as signed Java byte -1, matches the FF FE byte order mark
            // of UTF-16LE.
            if( fileBytes[0] == -1 ){
                encoding = "UTF-16LE";
            }
        }
        return encoding;
    }
}
