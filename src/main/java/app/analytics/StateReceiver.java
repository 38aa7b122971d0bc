/*
 * Reacts to every broadcast it receives by asking the owner to update signal strength with null,
 * ignoring the intent's action and extras.
 */
package app.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class StateReceiver extends BroadcastReceiver {
    public final com.flurry.sdk.NetworkStateProvider owner;

    public StateReceiver(com.flurry.sdk.NetworkStateProvider owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        com.flurry.sdk.NetworkStateProvider.updateSignalStrength(this.owner, null);
    }
}
