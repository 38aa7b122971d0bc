// Stand-in for Flurry's frame data sender.
package com.flurry.sdk;

public class z_2 {
    public final String name;
    public final String tag;

    public z_2(String name, String tag) {
        this.name = name;
        this.tag = tag;
    }
}
