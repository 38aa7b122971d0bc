/*
 * Holder whose data list carries SuperBanner entries; unlike the fl classes, it is not
 * Serializable.
 */
package com.jaltelio.novelmax.netdata.popular;

import java.util.List;

public class BannerList {
    public List<SuperBanner> data;
}
