/*
 * Publishes ProviderState values to subscribers, always with a null user id and enabled set to
 * false. It registers its listener with the app state source at construction, and each
 * notification from that source queues a LocationNotifier task with a fresh disabled state.
 */
package app.analytics;

import com.flurry.sdk.DataProvider;
import com.flurry.sdk.AppStateProvider;

import java.util.Objects;

public final class NotificationProvider extends DataProvider<ProviderState> {
    public Callback<SessionStateChange> listener = new Callback() {
        @Override
        public final void handle(Object obj) {
            NotificationProvider notificationProvider = NotificationProvider.this;
            Objects.requireNonNull(notificationProvider);
            Objects.requireNonNull(NotificationProvider.this);
            notificationProvider.runTask(new LocationNotifier(notificationProvider, new ProviderState(null, false)));
        }
    };

    public NotificationProvider(AppStateProvider source) {
        super("NotificationProvider");
        source.subscribe(this.listener);
    }

    @Override
    public final void subscribe(Callback<ProviderState> callback) {
        // The callback is registered first and then given the initial disabled state through
        // runTask rather than by a direct call.
        super.subscribe(callback);
        ProviderState initialState = new ProviderState(null, false);
        runTask(new com.flurry.sdk.AgentRunnable() {
            @Override
            public final void safeRun() {
                callback.handle(initialState);
            }
        });
    }
}
