package app.events;

import org.greenrobot.eventbus.android.AndroidDependenciesDetector;
import app.util.ConfigManager;

import c3.e_2;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public abstract class EventBusComponents {
    // Created reflectively, and only when running on Android; null otherwise
    public static final EventBusComponents INSTANCE;

    static {
        EventBusComponents components = null;
        // The reflective construction is attempted only when this check passes.
        if (AndroidDependenciesDetector.isAndroidSDKAvailable()) {
            try {
                components = AndroidComponentsImpl.class
                        .getConstructor().newInstance();
            } catch (Throwable ignored) {
            }
        }
        INSTANCE = components;
    }

    public final e_2 logger;
    public final ConfigManager poster;

    public EventBusComponents(e_2 logger, ConfigManager poster) {
        this.logger = logger;
        this.poster = poster;
    }
}
