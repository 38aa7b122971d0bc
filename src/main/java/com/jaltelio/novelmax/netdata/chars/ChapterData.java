/*
 * Groups a book's CharDetail chapter list with its id; both extra strings start empty.
 */
package com.jaltelio.novelmax.netdata.chars;

import com.jaltelio.novelmax.pagecore.CharDetail;

import java.util.List;

public class ChapterData {
    public List<CharDetail> chapters;//章节
    public String _id;//书籍ID
    public String firstTime = ""; //首次请求的时间
    public String chapterUrl = ""; //章节目录的地址


}
