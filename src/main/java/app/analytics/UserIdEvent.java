/*
 * Immutable frame data that pairs a user id with an enabled flag, both fixed at construction.
 */
package app.analytics;

import com.flurry.sdk.FrameData;

/**
 * Frame data for a user id and whether it may be sent.
 */
public final class UserIdEvent extends FrameData {
    public final String userId;
    public final boolean enabled;

    public UserIdEvent(String userId, boolean enabled) {
        this.userId = userId;
        this.enabled = enabled;
    }
}
