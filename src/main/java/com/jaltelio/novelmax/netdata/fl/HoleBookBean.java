/*
 * Serializable wrapper holding a list of SearBook from the netdata package in books.
 */
package com.jaltelio.novelmax.netdata.fl;

import com.jaltelio.novelmax.netdata.SearBook;

import java.io.Serializable;
import java.util.List;

public class HoleBookBean implements Serializable  {
    public List<SearBook> books;

}
