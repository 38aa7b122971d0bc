/*
 * Serializable book record with public fields: String id, title, author, cover, description and
 * qdBookFl, int chapterNum and qdBookPer, and double qdBookSocre.
 */
package com.jaltelio.novelmax.netdata.minirank;

import java.io.Serializable;

public class QdRankBook implements Serializable {
    public int chapterNum;
    public String qdBookAuthor;
    public String qdBookCover;
    public String qdBookDesc;
    public String qdBookFl;
    public int qdBookPer;
    public double qdBookSocre;
    public String qdBookTitle;
    public String _id;
}
