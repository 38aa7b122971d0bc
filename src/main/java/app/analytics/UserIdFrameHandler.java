/*
 * Dispatches a user id event when an enabled state carries a non-null id that differs from the
 * last dispatched id.
 */
package app.analytics;

import java.util.Collections;

public final class UserIdFrameHandler implements Callback {
    public String lastValue;

    @Override
    public final void handle(Object obj) {
        ProviderState providerState = (ProviderState) obj;
        String userId = providerState.userId;
        boolean enabled = providerState.enabled;
        if (userId != null && !userId.equals(this.lastValue) && enabled) {
            Collections.emptyMap();
            // lastValue changes only on dispatch, so ids a, a, b produce two events, and a
            // disabled state does not reset it.
            this.lastValue = userId;
            EventManager.getInstance().dispatch(new EventDispatch(new UserIdEvent(userId, enabled), 14));
        }
    }
}
