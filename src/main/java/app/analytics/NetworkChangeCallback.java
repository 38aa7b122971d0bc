package app.analytics;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

import com.flurry.sdk.l_2;

/**
 * All three network events make the identical call with null, so the owner cannot tell which event
 * fired. The network and capabilities are not passed on.
 */
public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final l_2 owner;

    public NetworkChangeCallback(final l_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onAvailable(@NonNull Network network) {
        l_2.m(this.owner, null);
    }

    @Override
    public final void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
        l_2.m(this.owner, null);
    }

    @Override
    public final void onLost(@NonNull Network network) {
        l_2.m(this.owner, null);
    }
}
