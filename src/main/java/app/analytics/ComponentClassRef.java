package app.analytics;

public final class ComponentClassRef {
    public final Class<? extends com.flurry.sdk.m0_2> type;

    public ComponentClassRef(Class<? extends com.flurry.sdk.m0_2> cls) {
        this.type = cls;
    }
}
