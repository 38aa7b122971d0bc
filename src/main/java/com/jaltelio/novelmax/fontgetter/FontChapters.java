/*
 * Plain holder for one chapter queued for download: book title and id, chapter index, title and
 * link. FontLoad builds one for each unstored chapter in its range.
 */
package com.jaltelio.novelmax.fontgetter;

public class FontChapters {

    private String title;
    /**
     * Chapter index from getCurrIndex(). It is passed to downloadBook and setChaPos when the
     * chapter is stored.
     */
    private int current;
    private String id;
    private String nowTitle;
    private String nowLink;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNowTitle() {
        return nowTitle;
    }

    public void setNowTitle(String nowTitle) {
        this.nowTitle = nowTitle;
    }

    public String getNowLink() {
        return nowLink;
    }

    public void setNowLink(String nowLink) {
        this.nowLink = nowLink;
    }
}
