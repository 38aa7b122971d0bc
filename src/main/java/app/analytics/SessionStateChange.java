/*
 * Immutable record of an app state transition from a previous state to a current one.
 */
package app.analytics;

import com.flurry.sdk.AppState;

public final class SessionStateChange {
    public final AppState previous;
    public final AppState current;

    public SessionStateChange(final AppState previous, final AppState current) {
        this.previous = previous;
        this.current = current;
    }

    @Override
    public final String toString() {
        // Both states must be non-null here; they are joined with no separators after the Previous
        // and Current labels.
        return "Previous" + this.previous.toString() + "Current" + this.current.toString();
    }
}
