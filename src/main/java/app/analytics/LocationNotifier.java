package app.analytics;

import com.flurry.sdk.c1_2;
import com.flurry.sdk.w2_2;

/**
 * Hands a provider's new state to each callback registered with it.
 */
public final class LocationNotifier<T> extends c1_2 {
    public final w2_2<T> provider;
    public final T state;

    public LocationNotifier(w2_2<T> provider, T state) {
        this.provider = provider;
        this.state = state;
    }

    @Override
    public void a() {
        for (Callback<T> callback : provider.callbacks) {
            callback.handle(state);
        }
    }
}
