/*
 * Connectivity callback that asks its owning network state provider to refresh whenever a network
 * becomes available, changes capabilities or is lost.
 */
package app.analytics;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

import com.flurry.sdk.NetworkStateProvider;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkStateProvider owner;

    public NetworkChangeCallback(final NetworkStateProvider owner) {
        this.owner = owner;
    }

    @Override
    public final void onAvailable(@NonNull Network network) {
        // The network argument is ignored and null is passed, so every event triggers the same
        // refresh no matter which network changed.
        NetworkStateProvider.updateSignalStrength(this.owner, null);
    }

    @Override
    public final void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
        NetworkStateProvider.updateSignalStrength(this.owner, null);
    }

    @Override
    public final void onLost(@NonNull Network network) {
        NetworkStateProvider.updateSignalStrength(this.owner, null);
    }
}
