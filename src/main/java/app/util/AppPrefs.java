/*
 * Keeps the app's settings in one private SharedPreferences file and adds full-screen colored
 * overlays to an activity window. Every static accessor goes through getInstance, so reads and
 * writes always reach the store bound to the current QiDianApp.instance. Writers put a value on
 * the one shared editor and commit it at once, so the value is on disk before the setter returns.
 * The overlay methods return the view they add, and the caller must keep that view and hand it
 * back to the matching remove method.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.jaltelio.novelmax.application.QiDianApp;
import com.jaltelio.novelmax.pagecore.pagetoole.DateController;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The app's one preference store. getInstance() gives the store of the running application; its
 * prefs, sharedPrefs and preferences are the same SharedPreferences under the names its callers
 * use, and editor writes to it. The static methods read and write single settings through that
 * store, and add or remove the eye-protection and cover overlays of an activity.
 */
public class AppPrefs {
    /**
     * Cached store, replaced whenever QiDianApp.instance is no longer the context it was built
     * from.
     */
    private static AppPrefs instance;

    public final Context context;
    public final SharedPreferences prefs;
    public final SharedPreferences sharedPrefs;
    public final SharedPreferences preferences;
    /**
     * One editor shared by every writer; each put is followed by commit, so no edit is left
     * pending between calls.
     */
    public final SharedPreferences.Editor editor;

    private AppPrefs(Context context) {
        this.context = context;
        prefs = sharedPrefs = preferences = context.getSharedPreferences("qidian_prefs", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * The store of the running application; a new application gets a new store.
     */
    public static synchronized AppPrefs getInstance() {
        if (instance == null || instance.context != QiDianApp.instance) {
            instance = new AppPrefs(QiDianApp.instance);
        }
        return instance;
    }

    /**
     * Returns defValue when the key is absent; SharedPreferences throws ClassCastException if the
     * key holds a value of another type.
     */
    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * commit writes before returning, and its boolean result is not passed on to the caller.
     */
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

    public static String getDeviceId() {
        // Returns the stored id, or a fixed default when setDeviceId has never run.
        return AppPrefs.getInstance().sharedPrefs.getString("DEVICE_ID", "2d3f467d");
    }

    public static final View showCircleEye(final Activity activity) {
        // Throws when activity is null, before anything is added to the window.
        Intrinsics.checkNotNullParameter(activity, "$this$circleEyeType");
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(2, 134219544, -2);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        WindowManager windowManager = activity.getWindowManager();
        // The height is the screen height plus 148dp in pixels, so the overlay is taller than the
        // display; at density 2 this adds 296 pixels.
        layoutParams.height = UiUtils.getScreenHeight(windowManager) + UiUtils.dpToPxInt(148);
        layoutParams.gravity = Gravity.CENTER;
        View view = new View(activity);
        // A fixed strength of 30/80 = 0.375 feeds every color channel below.
        float abs = 30 / 80.0f;
        // With 0.375 the channels come to alpha 67, red 128, green 116 and blue 37, each truncated
        // by its int cast.
        view.setBackgroundColor(Color.argb((int) (abs * 180.0f), (int) (200.0f - (190.0f * abs)), (int) (180.0f - (abs * 170.0f)), (int) (60.0f - (abs * 60.0f))));
        // The view is added to the window manager, not the view tree, so it stays until
        // removeCircleEye gets this same view.
        activity.getWindowManager().addView(view, layoutParams);
        return view;
    }

    public static int getLaunchCount() {
        // Defaults to 1 when nothing is stored.
        return AppPrefs.getInstance().sharedPrefs.getInt("QD_I_I", 1);
    }

    public static long getQdTime() {
        // Returns 0 until setQdTime has stored a value.
        return AppPrefs.getInstance().sharedPrefs.getLong("QD_TIME", 0L);
    }

    public static void setDeviceId(String deviceId) {
        AppPrefs preference = AppPrefs.getInstance();
        preference.editor.putString("DEVICE_ID", deviceId);
        preference.editor.commit();
    }

    public static void setQdTime(long qdTime) {
        AppPrefs preference = AppPrefs.getInstance();
        preference.editor.putLong("QD_TIME", qdTime);
        preference.editor.commit();
    }

    public static boolean isAlbumEnabled() {
        return AppPrefs.getInstance().sharedPrefs.getBoolean("QIDIAN_ALBU", true);
    }

    public static boolean isNativeConfig() {
        return AppPrefs.getInstance().sharedPrefs.getBoolean("NATIVE_CONFIG", false);
    }

    public static boolean isProtectingMode() {
        return AppPrefs.getInstance().sharedPrefs.getBoolean("PROTECTING_MODE", false);
    }

    public static void setGender(boolean isMale) {
        AppPrefs instance = AppPrefs.getInstance();
        instance.editor.putBoolean("QIDIAN_GENDER", isMale);
        instance.editor.commit();
    }

    public static boolean isGender() {
        return AppPrefs.getInstance().sharedPrefs.getBoolean("QIDIAN_GENDER", true);
    }

    public static void setNowDate(String date) {
        AppPrefs instance = AppPrefs.getInstance();
        instance.editor.putString("QIDIAN_NOW", date);
        instance.editor.commit();
    }

    public static boolean isOverTime() {
        long goInTime = getGoInFirstTime();
        long firstDay = 691200000;
        // Math.abs makes a clock set back past the limit count as over time too; with no stored
        // first-entry time the difference is about zero, so the result is false.
        return Math.abs(System.currentTimeMillis() - goInTime) > firstDay;
    }

    public static long getGoInFirstTime() {
        long time = System.currentTimeMillis();
        // Falls back to the current time when nothing is stored, so an unset value always reads as
        // just now.
        return AppPrefs.getInstance().sharedPrefs.getLong("QIDIAN_GOIN_FST", time);
    }

    public static boolean isToday() {
        String today = DateController.getTimeDate();
        String date = AppPrefs.getInstance().sharedPrefs.getString("QIDIAN_NOW", "");
        // True only when setNowDate last stored exactly the string that
        // DateController.getTimeDate() returns now.
        return today.equals(date);
    }

    public static void setShowOneDay(int value) {
        AppPrefs instance = AppPrefs.getInstance();
        instance.editor.putInt("QIDNA_SHOW_ONEDAY", value);
        instance.editor.commit();
    }

    public static void setTxtSpacing(int line) {
        AppPrefs instance = AppPrefs.getInstance();
        instance.editor.putInt("TXT_SPACING", line);
        instance.editor.commit();
    }

    public static void setTimeToday(long time) {
        AppPrefs instance = AppPrefs.getInstance();
        instance.editor.putLong("TIME_TODAY", time);
        instance.editor.commit();
    }

    public static void setHoleTime(int int_hole_time) {
        AppPrefs instance = AppPrefs.getInstance();
        instance.editor.putInt("QIDIAN_HOLE_TIME", int_hole_time);
        instance.editor.commit();
    }

    public static int getHoleTime() {
        // Defaults to 1 when nothing is stored.
        return AppPrefs.getInstance().sharedPrefs.getInt("QIDIAN_HOLE_TIME", 1);
    }

    public static String getTxtTitle() {
        return AppPrefs.getInstance().sharedPrefs.getString("TXT_TITLE", "xiaoyan");
    }

    public static boolean isNight() {
        return AppPrefs.getInstance().sharedPrefs.getBoolean("QIDIAN_NIGHT", false);
    }

    public static final View showCoverView(Activity activity) {
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(2, 134219544, -2);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        WindowManager windowManager = activity.getWindowManager();
        layoutParams.height = UiUtils.getScreenHeight(windowManager) + UiUtils.dpToPxInt(148);
        layoutParams.gravity = Gravity.CENTER;
        View view = new View(activity);
        // 0x99 alpha over black gives a cover that is 153 of 255, or 60%, opaque.
        view.setBackgroundColor(0x99000000);
        activity.getWindowManager().addView(view, layoutParams);
        return view;
    }

    /**
     * Removes the view synchronously and returns Unit.INSTANCE; with a null view nothing is
     * removed and null is returned, so callers can tell the two cases apart.
     */
    public static final Unit removeCoverView(Activity activity, View coverView) {
        if (coverView != null) {
            activity.getWindowManager().removeViewImmediate(coverView);
            return Unit.INSTANCE;
        }
        return null;
    }

    public static final Unit removeCircleEye(Activity activity, View view) {
        // Throws when activity is null, even if view is null.
        Intrinsics.checkNotNullParameter(activity, "$this$deleteCicleEyeType");
        if (view != null) {
            activity.getWindowManager().removeViewImmediate(view);
            return Unit.INSTANCE;
        }
        return null;
    }
}
