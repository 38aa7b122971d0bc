// Stand-in for Flurry's crash frame handler: it keeps the last crash frame.
package com.flurry.sdk;

public class CrashFrameHandler {
    public ge last;

    public void reportCrash(ge frame) {
        last = frame;
    }
}
