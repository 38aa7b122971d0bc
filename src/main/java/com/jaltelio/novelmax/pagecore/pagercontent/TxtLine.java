/*
 * Holds one line of text as a list of TxtChar objects and reads it back as a plain string.
 */
package com.jaltelio.novelmax.pagecore.pagercontent;

import java.util.List;

public final class TxtLine {
    private List<TxtChar> charsData;

    public final List<TxtChar> getCharsData() {
        return this.charsData;
    }

    /**
     * Joins each character's getChardata() in list order; a null or empty list gives an empty
     * string.
     */
    public final String getLineData() {
        List<TxtChar> list = this.charsData;
        if (list == null || list.isEmpty()) {
            return "";
        }
        String str = "";
        for (TxtChar chardata : list) {
            str = new StringBuilder(str).append(chardata.getChardata()).toString();
        }
        return str;
    }

    public final void setCharsData(List<TxtChar> list) {
        this.charsData = list;
    }

    /**
     * Debug text, so a line of "ab" prints ShowLine [Linedata=ab].
     */
    @Override
    public String toString() {
        return new StringBuilder("ShowLine [Linedata=").append(getLineData()).append("]").toString();
    }
}
