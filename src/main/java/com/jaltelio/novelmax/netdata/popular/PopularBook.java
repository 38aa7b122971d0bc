/*
 * Book record with the same field names and types as QdRankBook, but not declared Serializable.
 */
package com.jaltelio.novelmax.netdata.popular;

public class PopularBook {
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
