// Stand-in for Flurry's crash frame handler: it keeps the last crash frame.
package com.flurry.sdk;

public class ff {
    public ge last;

    public void b(ge frame) {
        last = frame;
    }
}
