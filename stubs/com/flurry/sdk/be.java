// Stand-in for a Flurry constant.
package com.flurry.sdk;

public class be {
    public static final int a = 0;
}
