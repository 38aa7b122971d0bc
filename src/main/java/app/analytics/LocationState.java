/*
 * Snapshot of location settings and the last known fix; location may be null when no fix has been
 * read.
 */
package app.analytics;

import android.location.Location;

public final class LocationState {
    public boolean enabled;
    public boolean permitted;
    public final Location location;

    public LocationState(final boolean enabled, final boolean permitted, final Location location) {
        this.enabled = enabled;
        this.permitted = permitted;
        this.location = location;
    }
}
