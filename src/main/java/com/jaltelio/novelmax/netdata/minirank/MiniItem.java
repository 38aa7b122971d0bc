/*
 * Serializable entry with an int rankId, several display strings such as name, description and two
 * covers, and its own QdRankBook list.
 */
package com.jaltelio.novelmax.netdata.minirank;

import java.io.Serializable;
import java.util.List;

public class MiniItem implements Serializable {
    public int rankId;
    public String qdRankMini2;
    public String qdRankMiniCover;
    public String qdRankMiniCover1;
    public String qdRankMiniDesc;
    public String qdRankMiniName;
    public List<QdRankBook> qdRankMiniS;
}
