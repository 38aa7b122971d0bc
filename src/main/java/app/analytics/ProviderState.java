/*
 * Immutable state passed to provider subscribers, holding an enabled flag and a user id field.
 */
package app.analytics;

public final class ProviderState {
    public final boolean enabled;
    public final String userId = null;

    public ProviderState(String userId, boolean enabled) {
        this.enabled = enabled;
    }
}
