/*
 * Envelope with an ok flag and msg text around one ChapterData payload.
 */
package com.jaltelio.novelmax.netdata.chars;

public class ChapterParent {
    public boolean ok;
    public String msg;
    public ChapterData data;


}
