// Stand-in for Flurry's frame receiver: it keeps the frames it is given.
package com.flurry.sdk;

import java.util.ArrayList;
import java.util.List;

public class FrameReceiver {
    public CrashFrameHandler crashHandler = new CrashFrameHandler();
    public final List<Object> frames = new ArrayList<>();

    public void receive(Object frame) {
        frames.add(frame);
    }
}
