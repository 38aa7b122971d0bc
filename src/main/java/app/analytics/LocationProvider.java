/*
 * Tracks device location and delivers it as LocationState snapshots. The constructor subscribes to
 * app state changes, and on each move to foreground it refreshes the cached location and queues a
 * notifier task with the current snapshot. getLastLocation reads the platform's last known fix
 * only while enabled and in foreground, and updates locationAllowed from the granted permissions.
 * A new subscriber gets an immediate snapshot through a queued task.
 */
package app.analytics;

import android.annotation.SuppressLint;
import android.location.Location;
import android.location.LocationManager;

import com.flurry.sdk.AgentRunnable;
import com.flurry.sdk.AppState;
import com.flurry.sdk.DataProvider;
import com.flurry.sdk.AppStateProvider;

public final class LocationProvider extends DataProvider<LocationState> {
    public boolean locationEnabled;
    public boolean locationAllowed;
    public boolean foreground;
    public Callback<SessionStateChange> listener;
    /**
     * Holds the last non-null fix seen. A null read never clears it, so snapshots may carry an
     * older location.
     */
    public Location lastLocation;

    public LocationProvider(final AppStateProvider notifier) {
        super("LocationProvider");
        this.locationEnabled = true;
        this.locationAllowed = false;
        this.foreground = false;
        this.listener = new Callback<SessionStateChange>() {
            @Override
            public final void handle(final SessionStateChange sessionStateChange) {
                // A move to background only clears foreground; no snapshot is sent then.
                LocationProvider.this.foreground = (sessionStateChange.current == AppState.FOREGROUND);
                if (LocationProvider.this.foreground) {
                    final Location lastLocation = LocationProvider.this.getLastLocation();
                    if (lastLocation != null) {
                        LocationProvider.this.lastLocation = lastLocation;
                    }
                    final LocationState state = new LocationState(LocationProvider.this.locationEnabled, LocationProvider.this.locationAllowed, LocationProvider.this.lastLocation);
                    LocationProvider.this.runTask(new LocationNotifier(LocationProvider.this, state));
                }
            }
        };
        notifier.subscribe(this.listener);
    }

    @SuppressLint("MissingPermission")
    public final Location getLastLocation() {
        // locationAllowed is left unchanged on this early return, so it reflects the last
        // permission check.
        if (!this.locationEnabled || !this.foreground) {
            return null;
        }
        final boolean fineGranted = AppUtils.hasPermission("android.permission.ACCESS_FINE_LOCATION");
        if (!fineGranted && !AppUtils.hasPermission("android.permission.ACCESS_COARSE_LOCATION")) {
            this.locationAllowed = false;
            return null;
        }
        LocationManager service = null;
        // Fine permission reads the passive provider; coarse-only permission reads the network
        // provider.
        String provider = fineGranted ? "passive" : "network";
        this.locationAllowed = true;
        service = (LocationManager)AppContext.context.getSystemService("location");
        if (service != null) {
            // May return null when the provider has no cached fix, in which case callers keep the
            // earlier lastLocation.
            return service.getLastKnownLocation(provider);
        }
        return null;
    }

    @Override
    public final void subscribe(final Callback<LocationState> callback) {
        super.subscribe(callback);
        // Delivers the first snapshot through runTask rather than calling back on the caller's
        // stack, and reads a fresh location before building it.
        this.runTask(new AgentRunnable() {
            @Override
            public final void safeRun() {
                final Location lastLocation = LocationProvider.this.getLastLocation();
                if (lastLocation != null) {
                    LocationProvider.this.lastLocation = lastLocation;
                }
                callback.handle(new LocationState(LocationProvider.this.locationEnabled, LocationProvider.this.locationAllowed, LocationProvider.this.lastLocation));
            }
        });
    }
}
