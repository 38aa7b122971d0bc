// Stand-in for Flurry's task.
package com.flurry.sdk;

public class x0_2<T> {
}
