/*
 * Task that fans a provider's state out: safeRun walks provider.callbacks in iteration order and
 * calls handle on each with the same state reference, the one captured when the task was built.
 */
package app.analytics;

import com.flurry.sdk.AgentRunnable;
import com.flurry.sdk.DataProvider;

/**
 * Hands a provider's new state to each callback registered with it.
 */
public final class LocationNotifier<T> extends AgentRunnable {
    public final DataProvider<T> provider;
    public final T state;

    public LocationNotifier(DataProvider<T> provider, T state) {
        this.provider = provider;
        this.state = state;
    }

    @Override
    public void safeRun() {
        for (Callback<T> callback : provider.callbacks) {
            callback.handle(state);
        }
    }
}
