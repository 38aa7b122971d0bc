// Stand-in for Flurry's location frame data.
package com.flurry.sdk;

import android.location.Location;

public class LocationFrameData extends FrameData {
    public final int accuracy;
    public final boolean enabled;
    public final boolean permitted;
    public final Location location;

    public LocationFrameData(int accuracy, boolean enabled, boolean permitted, Location location) {
        this.accuracy = accuracy;
        this.enabled = enabled;
        this.permitted = permitted;
        this.location = location;
    }
}
