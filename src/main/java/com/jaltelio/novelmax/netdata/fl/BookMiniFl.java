/*
 * Serializable holder for two FlMainMini lists, qdMiniFlSex and qdMiniFlSexWo.
 */
package com.jaltelio.novelmax.netdata.fl;

import java.io.Serializable;
import java.util.List;

public class BookMiniFl implements Serializable {
    public List<FlMainMini> qdMiniFlSex;
    public List<FlMainMini> qdMiniFlSexWo;
}
