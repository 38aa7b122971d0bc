/*
 * An immutable request value: isStart tells the session start from its end, and the instant-app
 * info is carried along as given.
 */
package app.analytics;

/**
 * Asks for the system properties of a session's start or end, with the instant-app info.
 */
public final class InfoPresenter {
    public final boolean isStart;
    public final FlagValuePair instantAppInfo;

    public InfoPresenter(boolean isStart, FlagValuePair instantAppInfo) {
        this.isStart = isStart;
        this.instantAppInfo = instantAppInfo;
    }
}
