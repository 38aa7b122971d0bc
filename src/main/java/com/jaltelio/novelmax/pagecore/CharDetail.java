/*
 * Holds one chapter entry whose fields can be read directly or through accessors, several of which
 * alias the same field, t. getHasCache asks QdPageCont on every call instead of storing a flag, so
 * that answer is never kept on the object.
 */
package com.jaltelio.novelmax.pagecore;

import com.jaltelio.novelmax.pagecore.pagetoole.QdPageCont;

public class CharDetail {
    public String t;
    public String link;
    public String id;
    public int l;
    private int currIndex;
    /**
     * start and end are Long wrappers: the first two constructors leave them null, and unboxing a
     * null into long throws NullPointerException.
     */
    private Long start;
    private Long end;

    public CharDetail() {

    }

    /**
     * Sets only name and link; id stays null, and l and currIndex stay 0.
     */
    public CharDetail(String name,String url){
        this.t=name;
        this.link=url;
    }

    public CharDetail(String link, String t, String id, int l, int currIndex, Long start, Long end) {
        this.link = link;
        this.t = t;
        this.id = id;
        this.l = l;
        this.currIndex = currIndex;
        this.start = start;
        this.end = end;
    }
    public String getId() {
        return id;
    }

    public String getTitle() {
        return t;
    }

    public String getLink() {
        return link;
    }

    /**
     * Passes this object to QdPageCont on each call, so the result is worked out again every time
     * rather than remembered.
     */
    public Boolean getHasCache() {
        return QdPageCont.isCharDetailLocaled(this);
    }

    public String getT() {
        return t;
    }

    public void setL(int l) {
        this.l = l;
    }

    public int getL() {
        return l;
    }

    public void setCurrIndex(int currIndex) {
        this.currIndex = currIndex;
    }

    public int getCurrIndex() {
        return currIndex;
    }

    public void setStart(Long start) {
        this.start = start;
    }

    public Long getStart() {
        return start;
    }

    public void setEnd(Long end) {
        this.end = end;
    }

    public Long getEnd() {
        return end;
    }

    public void setT(String t) {
        this.t = t;
    }

    /**
     * setTitle and setT write the same field, and getTitle, getT and getDurChapterName all read
     * it.
     */
    public void setTitle(String t) {
        this.t = t;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }


    public String getDurChapterName(){return t;}
}
