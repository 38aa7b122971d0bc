/*
 * Serializable wrapper holding a list of FlDetailBook records in books.
 */
package com.jaltelio.novelmax.netdata.fl;

import java.io.Serializable;
import java.util.List;

public class FlDetailList implements Serializable {
    public List<FlDetailBook> books;
}
