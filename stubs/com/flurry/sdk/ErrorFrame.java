// Stand-in for Flurry's error frame, with its error and log kinds.
package com.flurry.sdk;

import app.analytics.BaseEvent;

import java.util.concurrent.atomic.AtomicInteger;

public class ErrorFrame extends BaseEvent {
    public static final AtomicInteger ID_COUNTER = new AtomicInteger();
    public final ErrorFrameData data;

    public ErrorFrame(ErrorFrameData data) {
        super(data);
        this.data = data;
    }

    @Override
    public FrameType getType() {
        return FrameType.ANALYTICS_ERROR;
    }

    public enum ErrorType {
        UNRECOVERABLE_CRASH(1), CAUGHT_EXCEPTION(2), RECOVERABLE_ERROR(3);

        public final int code;

        ErrorType(int code) {
            this.code = code;
        }
    }

    public enum LogType {
        NO_LOG(0), ANDROID_LOG_ATTACHED(1);

        public final int code;

        LogType(int code) {
            this.code = code;
        }
    }
}
