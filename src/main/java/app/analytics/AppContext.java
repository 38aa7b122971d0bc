/*
 * Shared Android Context used for system services; it must be set before those callers run.
 */
package app.analytics;

import android.content.Context;

public final class AppContext {
    public static Context context;
}
