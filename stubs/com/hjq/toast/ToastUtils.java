// Stand-in for Toaster's ToastUtils: shows a Toast on the main thread, from any thread, in the
// running application.
package com.hjq.toast;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    public static void show(CharSequence text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(application(), text, Toast.LENGTH_SHORT).show());
    }

    public static void show(int id) {
        show(application().getText(id));
    }

    /**
     * Unlike Toaster, which needs ToastUtils.init(Application) first, this stub takes the running
     * application itself.
     */
    private static Application application() {
        return ActivityThread.currentApplication();
    }
}
