/*
 * Serializable wrapper pairing a boolean ok with a single QdBook, not a list, despite its name.
 */
package com.jaltelio.novelmax.netdata.sear;

import com.jaltelio.novelmax.netdata.QdBook;

import java.io.Serializable;

public class QdBookList implements Serializable {
    public boolean ok;
    public QdBook data;

}
