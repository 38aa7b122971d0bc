// Stand-in for Flurry's error frame, with its error and log kinds.
package com.flurry.sdk;

import app.analytics.BaseEvent;

import java.util.concurrent.atomic.AtomicInteger;

public class ge extends BaseEvent {
    public static final AtomicInteger e = new AtomicInteger();
    public final ErrorFrameData data;

    public ge(ErrorFrameData data) {
        super(data);
        this.data = data;
    }

    @Override
    public ji getType() {
        return ji.ANALYTICS_ERROR;
    }

    public enum a_2 {
        UNRECOVERABLE_CRASH(1), CAUGHT_EXCEPTION(2), RECOVERABLE_ERROR(3);

        public final int d;

        a_2(int d) {
            this.d = d;
        }
    }

    public enum b_2 {
        NO_LOG(0), ANDROID_LOG_ATTACHED(1);

        public final int d;

        b_2(int d) {
            this.d = d;
        }
    }
}
