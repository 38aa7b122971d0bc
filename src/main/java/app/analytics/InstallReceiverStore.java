/*
 * Holds the path of a fixed-name file in the app's private files directory, plus installed and
 * referrer fields left for callers to fill. The no-argument constructor needs AppContext.context
 * to be set first, or it throws NullPointerException.
 */
package app.analytics;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Objects;

public final class InstallReceiverStore {
    public final File installReceiverFile;
    public boolean installed;
    public String referrer;

    public InstallReceiverStore() {
        Context context = AppContext.context;
        this.installReceiverFile = context.getFileStreamPath(".flurryinstallreceiver.");
        Objects.toString(this.installReceiverFile);
    }

    public InstallReceiverStore(@NonNull Context context) {
        this.installReceiverFile = context.getFileStreamPath(".flurryinstallreceiver.");
        Objects.toString(this.installReceiverFile);
    }
}
