/*
 * A frame contract that keeps two clocks, a monotonic elapsed time and a wall-clock time,
 * alongside its type, data and JSON form.
 */
package app.analytics;

import com.flurry.sdk.FrameType;
import com.flurry.sdk.FrameData;

/**
 * A frame sent to the analytics session: its type, data and when it was made.
 */
public interface Event {
    FrameType getType();

    FrameData getPayload();

    long getElapsedRealtime();

    long getCreatedAtMillis();

    String toJson();

    byte getFlagByte();

    boolean isOpen();
}
