// Stand-in for Flurry's frame receiver: it keeps the frames it is given.
package com.flurry.sdk;

import java.util.ArrayList;
import java.util.List;

public class fk {
    public CrashFrameHandler i = new CrashFrameHandler();
    public final List<Object> frames = new ArrayList<>();

    public void l(Object frame) {
        frames.add(frame);
    }
}
