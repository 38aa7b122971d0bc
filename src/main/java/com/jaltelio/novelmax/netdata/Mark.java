/*
 * Plain data holder for one bookmark, filled through the all-argument constructor or the setters
 * and read back through the getters; it checks and computes nothing.
 */
package com.jaltelio.novelmax.netdata;

/**
 * A bookmark: its id is the time it was made, bookName holds the book's _id, and the chapter's
 * index, name and text say where it points.
 */
public class Mark {
    /**
     * Boxed Long, so a mark built with the empty constructor has a null id until setId is called.
     */
    private Long id;
    private String bookName;
    /**
     * A primitive int, so a mark that was never given an index reads as chapter 0.
     */
    private int chapterIndex;
    private String chapterName;
    private String bookContent;

    public Mark() {
    }

    public Mark(Long id, String bookName, int chapterIndex, String chapterName, String bookContent) {
        this.id = id;
        this.bookName = bookName;
        this.chapterIndex = chapterIndex;
        this.chapterName = chapterName;
        this.bookContent = bookContent;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getBookContent() {
        return bookContent;
    }

    public void setBookContent(String bookContent) {
        this.bookContent = bookContent;
    }
}
