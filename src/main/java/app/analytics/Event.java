package app.analytics;

import com.flurry.sdk.ji;
import com.flurry.sdk.t2_2;

/**
 * A frame sent to the analytics session: its type, data and when it was made.
 */
public interface Event {
    ji getType();

    t2_2 getPayload();

    long getElapsedRealtime();

    long getCreatedAtMillis();

    String toJson();

    byte getFlagByte();

    boolean isOpen();
}
