/*
 * Serializable wrapper whose data list holds PopularBook records from the popular package.
 */
package com.jaltelio.novelmax.netdata.sear;

import com.jaltelio.novelmax.netdata.popular.PopularBook;

import java.io.Serializable;
import java.util.List;

public class SearBookList implements Serializable {
    public List<PopularBook> data;

}
