/*
 * Sets up process-wide services once at application start and keeps overlay views for each
 * activity. onCreate publishes the static instance first, then configures the downloader, the
 * device id, a global Rx error handler, two silent notification channels, the player SDK, activity
 * tracking, speech synthesis and the ad SDK. applyEyeViewState and applyViewState compare a
 * preference with what is cached for an activity, and add or remove an overlay so that each
 * activity holds at most one of each.
 */
package com.jaltelio.novelmax.application;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.iflytek.cloud.SpeechUtility;
import com.lanrennovel.sparing.R;
import com.liulishuo.filedownloader.FileDownloader;
import com.jaltelio.novelmax.pagecore.pagetoole.QdLocalSv;
import com.jaltelio.novelmax.ui.activity.QiDianActivity;
import com.tradplus.ads.open.TradPlusSdk;

import app.player.SdkConfig;
import app.player.SdkManager;

import ads.ActivityTracker;
import ads.FlurryConfigHandler;

import app.util.AppPrefs;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.functions.Functions;

import java.util.Arrays;
import java.util.WeakHashMap;

public class QiDianApp extends MultiDexApplication {
    /**
     * Assigned at the start of onCreate; static helpers such as getAppString dereference it, so
     * they only work after that point.
     */
    public static QiDianApp instance;
    public int count;
    /**
     * Keyed weakly by activity, so an entry can vanish once its activity is collected; the cached
     * view is what must be handed back when the overlay is removed.
     */
    public WeakHashMap<Activity, View> activityViewCache = new WeakHashMap<>();
    public WeakHashMap<Activity, View> eyeViewCache = new WeakHashMap<>();

    public static String getAppString(int id) {
        return instance.getString(id);
    }

    @Override
    public void onCreate() {
        // Published before super.onCreate and every SDK call, so code reached during
        // initialisation can already use instance.
        instance = this;
        super.onCreate();
        FileDownloader.setup(this);
        // Must come before the speech setup below, which reads the device id back from AppPrefs to
        // build its parameter string.
        AppPrefs.setDeviceId(QdLocalSv.getQdId());
        // Errors that reach RxJava's global handler are consumed and ignored instead of being
        // rethrown.
        RxJavaPlugins.setErrorHandler(Functions.emptyConsumer());
        // NotificationChannel exists only from Android 8.0 (API 26), so older versions skip
        // channel creation; both channels are low importance with lights, vibration and sound off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel downingChannel = new NotificationChannel("QD_FT_GOT", getString(R.string.down_the_bk_qd), NotificationManager.IMPORTANCE_LOW);
            downingChannel.enableLights(false);
            downingChannel.enableVibration(false);
            downingChannel.setSound(null, null);
            NotificationChannel chapterChannel = new NotificationChannel("qd_chann_ts", getString(R.string.list_book), NotificationManager.IMPORTANCE_LOW);
            chapterChannel.enableLights(false);
            chapterChannel.enableVibration(false);
            chapterChannel.setSound(null, null);
            if (manager != null) {
                manager.createNotificationChannels(Arrays.asList(downingChannel, chapterChannel));
            }
        }
        SdkConfig.SdkConfigBuilder builder = new SdkConfig.SdkConfigBuilder();
        builder.setDebug(true);
        builder.setAppKey(this, "YOUR_API_KEY");
        SdkManager manager1 = SdkManager.getInstance();
        manager1.setConfigHandler(new FlurryConfigHandler(this, manager1));
        manager1.init();
        registerActivityLifecycleCallbacks(new ActivityTracker(this));
        //科大讯飞语音合成初始化
        SpeechUtility.createUtility(this, new StringBuffer().append(new StringBuilder("appid=")).append(AppPrefs.getDeviceId()).toString() + "," +
                "engine_mode=msc");
        //初始化交易广告SDK,中国区接口走的不同的服务器
        TradPlusSdk.setCnServer(false);
        TradPlusSdk.initSdk(this, instance.getString(R.string.qd_mobile_id));
    }

    /**
     * Only acts for QiDianActivity instances. With protecting mode on, it shows the circle-eye
     * view once and caches it; with the mode off, it removes the cached view and drops the entry,
     * so repeated calls neither stack views nor remove one twice.
     */
    public void applyEyeViewState(Activity activity) {
        if (activity instanceof QiDianActivity) {
            if (AppPrefs.isProtectingMode()) {
                if (!this.eyeViewCache.containsKey(activity)) {
                    this.eyeViewCache.put(activity, AppPrefs.showCircleEye(activity));
                }
            } else if (this.eyeViewCache.containsKey(activity)) {
                AppPrefs.removeCircleEye(activity, this.eyeViewCache.get(activity));
                this.eyeViewCache.remove(activity);
            }
        }
    }

    /**
     * Same pattern as applyEyeViewState for the night cover view, applied to any non-null
     * activity.
     */
    public void applyViewState(Activity activity) {
        if (activity != null) {
            if (AppPrefs.isNight()) {
                if (!this.activityViewCache.containsKey(activity)) {
                    this.activityViewCache.put(activity, AppPrefs.showCoverView(activity));
                }
            } else if (this.activityViewCache.containsKey(activity)) {
                AppPrefs.removeCoverView(activity, this.activityViewCache.get(activity));
                this.activityViewCache.remove(activity);
            }
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installing MultiDex during attachBaseContext makes classes in secondary dex files
        // loadable before onCreate runs.
        MultiDex.install(this);
    }
}
