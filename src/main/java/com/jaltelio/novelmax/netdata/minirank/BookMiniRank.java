/*
 * Serializable wrapper whose qdMiniRaks list holds MiniItem entries.
 */
package com.jaltelio.novelmax.netdata.minirank;

import java.io.Serializable;
import java.util.List;

public class BookMiniRank implements Serializable {
    public List<MiniItem> qdMiniRaks;
}
