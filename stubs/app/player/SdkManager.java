// Stand-in for Flurry's remote config. A fetch reads the java.util.Properties file named by the
// system property novelmax.remoteConfig; the getters answer each key's activated value or the
// given default. The listener is called back on the main thread: fetch success (reset), no change
// (stop) or error (setPlaying), then activation complete (setPaused).
package app.player;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.flurry.sdk.by;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

public class SdkManager {
    private static final SdkManager instance = new SdkManager();
    public final by a = new by();

    public static SdkManager getInstance() {
        return instance;
    }

    public void setConfigHandler(PlayerCallback handler) {
        a.listener = handler;
    }

    public void init() {
        // The values live in memory only, so each start begins with none.
        a.o.clear();
        a.k.a.clear();
        a.activated = false;
        Properties fetched = new Properties();
        boolean failed = false;
        String path = System.getProperty("novelmax.remoteConfig");
        // With the property unset nothing is read, so the listener hears no change (stop);
        // Flurry's own fetch goes to its servers instead.
        if (path != null) {
            try (Reader reader = new FileReader(path)) {
                fetched.load(reader);
            } catch (IOException e) {
                failed = true;
            }
        }
        boolean changed = false;
        for (String key : fetched.stringPropertyNames()) {
            String value = fetched.getProperty(key);
            Pair<String, Boolean> old = a.o.get(key);
            if (old == null || !old.first.equals(value)) {
                a.o.put(key, new Pair<>(value, false));
                a.k.a.put(key, value);
                changed = true;
            }
        }
        a.r = true;
        boolean error = failed;
        boolean success = changed;
        new Handler(Looper.getMainLooper()).post(() -> {
            PlayerCallback handler = a.listener;
            if (handler == null) {
                return;
            }
            if (error) {
                handler.setPlaying(false);
            } else if (success) {
                handler.reset();
            } else {
                handler.stop();
            }
            if (!a.activated) {
                a.k(null, true);
            }
        });
    }

    public int d(String key, int defaultValue) {
        try {
            return Integer.parseInt(a.value(key).trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public String e(String key, String defaultValue) {
        String value = a.value(key);
        return value != null ? value : defaultValue;
    }

    public boolean b(String key, boolean defaultValue) {
        String value = a.value(key);
        return value != null ? Boolean.parseBoolean(value.trim()) : defaultValue;
    }
}
