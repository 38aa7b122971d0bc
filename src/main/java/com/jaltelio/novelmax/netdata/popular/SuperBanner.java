/*
 * Banner entry holding a String id and the qdHomeBanner string.
 */
package com.jaltelio.novelmax.netdata.popular;

public class SuperBanner {
    public String id;
    public String qdHomeBanner;
}
