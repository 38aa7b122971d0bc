/*
 * Serializable holder of two QdRankBook lists, data and topThird.
 */
package com.jaltelio.novelmax.netdata.minirank;

import java.io.Serializable;
import java.util.List;

public class MiniRankList implements Serializable {
    public List<QdRankBook> data;
    public List<QdRankBook> topThird;
}
