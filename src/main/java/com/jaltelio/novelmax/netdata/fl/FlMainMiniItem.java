/*
 * Serializable entry of three public String fields: qdMiniFlCover, qdMiniFlLenth and
 * qdMiniFlTitle.
 */
package com.jaltelio.novelmax.netdata.fl;

import java.io.Serializable;

public class FlMainMiniItem implements Serializable {
    public String qdMiniFlCover;
    public String qdMiniFlLenth;
    public String qdMiniFlTitle;
}
