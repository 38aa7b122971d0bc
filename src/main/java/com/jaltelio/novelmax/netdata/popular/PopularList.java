/*
 * Groups three PopularBook lists: qdAllPers, qdHomeBkNice and qdHomeNew.
 */
package com.jaltelio.novelmax.netdata.popular;

import java.util.List;

public class PopularList {
    public List<PopularBook> qdAllPers;
    public List<PopularBook> qdHomeBkNice;
    public List<PopularBook> qdHomeNew;
}
