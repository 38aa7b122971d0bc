/*
 * Wraps a PopularList in data together with a boolean ok flag.
 */
package com.jaltelio.novelmax.netdata.popular;

public class SuperBookList {
    public PopularList data;
    public boolean ok;
}
