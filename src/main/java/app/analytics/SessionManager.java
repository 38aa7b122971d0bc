/*
 * Each manager owns one tracker, created along with it; the receiver is null until it is assigned.
 */
package app.analytics;

import com.flurry.sdk.FrameReceiver;

/**
 * The analytics session; its tracker holds the frame receiver while a session runs.
 */
public final class SessionManager {
    public final Tracker tracker = new Tracker();

    public static final class Tracker {
        public FrameReceiver receiver;
    }
}
