/*
 * The language lives in two places: current, a static read at run time, and the QIDIAN_LAN
 * preference that outlasts the process. setLanguage writes and commits the preference before
 * applying it, while applyLanguage alone only affects the running process and the given context's
 * resources. current starts as zh_tw, the same as the preference default that isTraditional reads.
 */
package app.config;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import app.util.AppPrefs;

/**
 * The app's language: "zh_tw" for traditional or "zh_cn" for simplified Chinese, stored under
 * QIDIAN_LAN. current is the value sent to the book site.
 */
public class DefaultSortOrder {
    public static String current = "zh_tw";

    /**
     * Makes the language current and sets the context's locale to it, so resources follow.
     */
    public static void applyLanguage(Context context, String language) {
        current = language;
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Any value other than zh_cn, including null, selects traditional Chinese.
        configuration.setLocale("zh_cn".equals(language) ? Locale.SIMPLIFIED_CHINESE : Locale.TRADITIONAL_CHINESE);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Stores the language and applies it.
     */
    public static void setLanguage(Context context, String language) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.editor.putString("QIDIAN_LAN", language);
        prefs.editor.commit();
        applyLanguage(context, language);
    }

    public static boolean isTraditional() {
        return "zh_tw".equals(AppPrefs.getInstance().prefs.getString("QIDIAN_LAN", "zh_tw"));
    }
}
