// Stand-in for a Flurry device check made before reading carrier details; it checks nothing.
package com.flurry.sdk;

public class x_2 {
    public static void c() {
    }
}
