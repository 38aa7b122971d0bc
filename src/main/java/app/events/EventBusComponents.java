/*
 * Holds an EventBus logger and main-thread poster, plus a static AndroidComponents instance built
 * once when the class loads.
 */
package app.events;

import org.greenrobot.eventbus.android.AndroidDependenciesDetector;
import org.greenrobot.eventbus.MainThreadSupport;

import org.greenrobot.eventbus.Logger;

import org.greenrobot.eventbus.android.AndroidComponents;
import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public abstract class EventBusComponents {
    // Created reflectively, and only when running on Android; null otherwise
    public static final AndroidComponents INSTANCE;

    static {
        AndroidComponents components = null;
        if (AndroidDependenciesDetector.isAndroidSDKAvailable()) {
            try {
                // Catching Throwable also covers linkage errors, so a failed construction leaves
                // INSTANCE null instead of failing class initialization.
                components = AndroidComponentsImpl.class
                        .getConstructor().newInstance();
            } catch (Throwable ignored) {
            }
        }
        INSTANCE = components;
    }

    public final Logger logger;
    public final MainThreadSupport poster;

    /**
     * Both values are stored as given; null is not checked.
     */
    public EventBusComponents(Logger logger, MainThreadSupport poster) {
        this.logger = logger;
        this.poster = poster;
    }
}
