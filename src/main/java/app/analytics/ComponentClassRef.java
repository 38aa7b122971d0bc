/*
 * Holds an agent module class that is fixed at construction.
 */
package app.analytics;

public final class ComponentClassRef {
    public final Class<? extends com.flurry.sdk.AgentModule> type;

    public ComponentClassRef(Class<? extends com.flurry.sdk.AgentModule> cls) {
        this.type = cls;
    }
}
