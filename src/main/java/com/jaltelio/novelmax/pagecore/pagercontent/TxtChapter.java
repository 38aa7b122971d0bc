/*
 * Holds one chapter's reading state. Status starts as LOADING and the page list starts empty, to
 * be filled once the content is laid out.
 */
package com.jaltelio.novelmax.pagecore.pagercontent;

import java.util.ArrayList;
import java.util.List;

/**
 * One chapter as the reader shows it: its text and the pages that text was laid out in.
 */
public class TxtChapter {

    public enum Status {
        LOADING, FINISH, EMPTY, ERROR
    }

    /**
     * One page: its lines (a line that ends a paragraph ends with "\n"), how many of them belong
     * to the chapter title, and the offsets in the chapter text of its first and last character.
     */
    public static class Page {
        public final List<String> lines = new ArrayList<>();
        public int titleLines;
        public int start;
        public int end;
    }

    public final int position;
    public final String title;
    public String content = "";
    public Status status = Status.LOADING;
    public List<Page> pages = new ArrayList<>();

    public TxtChapter(int position, String title) {
        this.position = position;
        // A null title becomes "", so callers can use title without a null check.
        this.title = title == null ? "" : title;
    }
}
