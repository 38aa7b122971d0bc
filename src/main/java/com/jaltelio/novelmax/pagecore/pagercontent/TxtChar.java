/*
 * Wraps a single char that cannot change after construction.
 */
package com.jaltelio.novelmax.pagecore.pagercontent;

/**
 * One character of a laid-out line.
 */
public class TxtChar {
    private final char chardata;

    public TxtChar(char chardata) {
        this.chardata = chardata;
    }

    public char getChardata() {
        return chardata;
    }
}
