package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jaltelio.novelmax.application.QiDianApp;

/**
 * The app's one preference store. prefs, sharedPrefs and preferences are the same
 * SharedPreferences under the names its callers use; editor writes to it.
 */
public class AppPrefs2 {
    private static AppPrefs2 instance;

    public final Context context;
    public final SharedPreferences prefs;
    public final SharedPreferences sharedPrefs;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    private AppPrefs2(Context context) {
        this.context = context;
        prefs = sharedPrefs = preferences = context.getSharedPreferences("qidian_prefs", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * The store of the running application; a new application gets a new store.
     */
    public static synchronized AppPrefs2 getInstance() {
        if (instance == null || instance.context != QiDianApp.instance) {
            instance = new AppPrefs2(QiDianApp.instance);
        }
        return instance;
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).commit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value).commit();
    }

    public void putFloat(String key, float value) {
        editor.putFloat(key, value).commit();
    }
}
