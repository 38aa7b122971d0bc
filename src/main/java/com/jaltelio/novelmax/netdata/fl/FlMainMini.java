/*
 * Serializable wrapper whose qdMiniFlData list holds FlMainMiniItem entries.
 */
package com.jaltelio.novelmax.netdata.fl;

import java.io.Serializable;
import java.util.List;

public class FlMainMini implements Serializable {
    public List<FlMainMiniItem> qdMiniFlData;
}
