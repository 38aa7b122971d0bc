// Stand-in for Flurry's crash frame handler: it keeps the last crash frame.
package com.flurry.sdk;

public class CrashFrameHandler {
    public ErrorFrame last;

    public void reportCrash(ErrorFrame frame) {
        last = frame;
    }
}
