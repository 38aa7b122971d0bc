/*
 * Serializable record of a book's id, author, cover, intro, rating and two category levels.
 */
package com.jaltelio.novelmax.netdata;

import java.io.Serializable;

public class SearBook implements Serializable {
    public String _id;
    public String author;
    public String cover;
    public String intro;
    public double star;//评分
    public String subClass;//二级分类
    public String type;//一级分类
    public String bookName;
}
