/*
 * The handler is built on the main looper once, when the class loads. post and execute both hand
 * work to RxJava's io scheduler; only runOnUi reaches the main thread.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.schedulers.Schedulers;

/**
 * The main thread's handler, and background work on the io scheduler.
 */
public class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /** Runs the task in the background. */
    public static void post(Runnable task) {
        execute(task);
    }

    /** Runs the task in the background. */
    public static void execute(Runnable task) {
        Schedulers.io().scheduleDirect(task);
    }

    /** Runs the task on the main thread. */
    public static void runOnUi(Runnable task) {
        handler.post(task);
    }
}
