/*
 * Holds a flush task and an optional Timer. cancelTimer is synchronized so the cancel and the
 * clearing happen together, and calling it with no timer does nothing.
 */
package app.analytics;

import com.flurry.sdk.HttpRequestTask;

import java.util.Timer;

public final class TimerController {
    public HttpRequestTask flushCallback;
    public Timer timer;

    public TimerController(HttpRequestTask callback) {
        this.flushCallback = callback;
    }

    public final synchronized void cancelTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }
}
