// Stand-in for Flurry's provider base; the stand-in runs each task at once.
package com.flurry.sdk;

public class w2_2<T> {
    public final String name;

    public w2_2(String name) {
        this.name = name;
    }

    public void e(c1_2 task) {
        task.run();
    }
}
