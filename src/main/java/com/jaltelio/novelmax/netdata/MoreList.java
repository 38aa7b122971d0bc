/*
 * Wraps a list of PopularBook entries in one public data field.
 */
package com.jaltelio.novelmax.netdata;

import com.jaltelio.novelmax.netdata.popular.PopularBook;

import java.util.List;

public class MoreList {
    public List<PopularBook> data;//热门书籍
}
