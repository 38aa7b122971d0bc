// Stand-in for Flurry's frame data sender.
package com.flurry.sdk;

public class FramesDataSender {
    public final String name;
    public final String tag;

    public FramesDataSender(String name, String tag) {
        this.name = name;
        this.tag = tag;
    }
}
