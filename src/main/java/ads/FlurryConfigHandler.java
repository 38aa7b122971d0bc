/*
 * Mirrors remote config into AppPrefs through the PlayerCallback hooks. setPaused takes each value
 * from the SdkManager and stores it under its own preference key, and setPlaying only writes
 * NATIVE_CONFIG as false. reset marks pending config entries in the Flurry SDK's data as activated
 * and stores them. Other code reads the keys later; AdManager, for one, checks QD_ELSE_I and
 * QD_I_OPEN before showing interstitials. The QiDianApp constructor argument is not kept.
 */
package ads;

import android.util.Pair;

import com.flurry.sdk.by;
import com.flurry.sdk.j0_2;
import com.jaltelio.novelmax.application.QiDianApp;

import app.analytics.AgentLog;
import app.player.PlayerCallback;
import app.player.SdkManager;

import app.util.AppPrefs;

import java.util.Map;

public class FlurryConfigHandler implements PlayerCallback {
    public final SdkManager configManager;

    public FlurryConfigHandler(QiDianApp qiDianApp, SdkManager configManager) {
        this.configManager = configManager;
    }

    @Override
    public void setPlaying(boolean playing) {
        // The playing argument is ignored; every call clears NATIVE_CONFIG, which setPaused later
        // sets from config.
        AppPrefs appPrefs1 = AppPrefs.getInstance();
        appPrefs1.editor.putBoolean("NATIVE_CONFIG", false);
        appPrefs1.editor.commit();
    }

    @Override
    public void setPaused(boolean paused) {
        // The paused argument is not read. Each key is committed on its own, so an exception
        // partway keeps the keys already written, skips the rest and is swallowed by the empty
        // catch.
        try {
            // Each configManager call pairs a config key with a default literal, here -1 and a
            // package string; whatever comes back is stored unchanged.
            int xx = configManager.d("qd_new_ap_mode", -1);
            String yy = configManager.e("qd_user_new_name", "com.lanrennovel.sparing");
            boolean DEFAULT_NATIVE_CONFIG = configManager.b("qd_native_config_v11", false);

            AppPrefs appPrefs1 = AppPrefs.getInstance();
            // NATIVE_CONFIG gets the config value with false as its default, the same value
            // setPlaying writes.
            appPrefs1.editor.putBoolean("NATIVE_CONFIG", DEFAULT_NATIVE_CONFIG);
            appPrefs1.editor.commit();
            AppPrefs appPrefs2 = AppPrefs.getInstance();
            appPrefs2.editor.putInt("REMOTE_VER_MODE", xx);
            appPrefs2.editor.commit();
            AppPrefs appPrefs3 = AppPrefs.getInstance();
            appPrefs3.editor.putString("REMOVET_VER_PKG", yy);
            appPrefs3.editor.commit();
            String VERSION_CODE = configManager.e("", "50115");
            AppPrefs appPrefs4 = AppPrefs.getInstance();
            appPrefs4.editor.putString("QD_APPVN", VERSION_CODE);
            appPrefs4.editor.commit();
            String VERSION_NAME = configManager.e("", "1.1.5");
            AppPrefs appPrefs5 = AppPrefs.getInstance();
            appPrefs5.editor.putString("QD_APPVC", VERSION_NAME);
            appPrefs5.editor.commit();

            String APPID = configManager.e("qd_local_appid", "");
            AppPrefs appPrefs6 = AppPrefs.getInstance();
            appPrefs6.editor.putString("QD_APPID", APPID);
            appPrefs6.editor.commit();

            int USE_TIME = configManager.d("qd_local_app_time", 0);
            AppPrefs appPrefs7 = AppPrefs.getInstance();
            appPrefs7.editor.putInt("QD_APP_USE_TIME", USE_TIME);
            appPrefs7.editor.commit();

            // Numeric defaults are 6 for QIDNA_LOOK, 20 for QIDNA_MAX_ONEDAY, 1 for QD_I_I and 32
            // for QD_SEE_SIZE; any returned int, zero or negative included, is stored as is.
            int localLook = configManager.d("qd_local_look", 6);
            AppPrefs appPrefs8 = AppPrefs.getInstance();
            appPrefs8.editor.putInt("QIDNA_LOOK", localLook);
            appPrefs8.editor.commit();

            int QIDNA_MAX_ONEDAY = configManager.d("qd_local_max_oneday", 20);
            AppPrefs appPrefs9 = AppPrefs.getInstance();
            appPrefs9.editor.putInt("QIDNA_MAX_ONEDAY", QIDNA_MAX_ONEDAY);
            appPrefs9.editor.commit();

            boolean QIDIAN_ALBU = configManager.b("qd_local_albu", true);
            AppPrefs appPrefs10 = AppPrefs.getInstance();
            appPrefs10.editor.putBoolean("QIDIAN_ALBU", QIDIAN_ALBU);
            appPrefs10.editor.commit();
            String QDFLY_CONFUSE = configManager.e("qd_local_confuse", "");
            AppPrefs appPrefs11 = AppPrefs.getInstance();
            appPrefs11.editor.putString("QIDIAN_CONFUSE", QDFLY_CONFUSE);
            appPrefs11.editor.commit();

            int localInterval = configManager.d("qd_local_i_inetrval", 1);
            AppPrefs appPrefs12 = AppPrefs.getInstance();
            appPrefs12.editor.putInt("QD_I_I", localInterval);
            appPrefs12.editor.commit();

            int qdflySeeSize = configManager.d("qd_local_see_size1", 32);
            AppPrefs appPrefs13 = AppPrefs.getInstance();
            appPrefs13.editor.putInt("QD_SEE_SIZE", qdflySeeSize);
            appPrefs13.editor.commit();

            // The default true here matches the default AdManager.showInterstitialIfDue uses when
            // QD_ELSE_I was never written.
            boolean SEE_NEW_I = configManager.b("qd_local_else_i", true);
            AppPrefs appPrefs14 = AppPrefs.getInstance();
            appPrefs14.editor.putBoolean("QD_ELSE_I", SEE_NEW_I);
            appPrefs14.editor.commit();

            boolean offFlag = configManager.b("", false);
            AppPrefs appPrefs0 = AppPrefs.getInstance();
            appPrefs0.editor.putBoolean("QD_EYE_PRO", offFlag);
            appPrefs0.editor.commit();

            boolean onFlag = configManager.b("", true);
            AppPrefs appPrefs16 = AppPrefs.getInstance();
            appPrefs16.editor.putBoolean("QD_TTS_N", onFlag);
            appPrefs16.editor.commit();
            boolean secondOnFlag = configManager.b("", true);
            AppPrefs appPrefs17 = AppPrefs.getInstance();
            // QD_I_OPEN is the switch AdManager.showInterstitialAlways reads before anything else.
            appPrefs17.editor.putBoolean("QD_I_OPEN", secondOnFlag);
            appPrefs17.editor.commit();
            

            String REAL_DEST = configManager.e("qd_real_dest1", "");
            AppPrefs appPrefs18 = AppPrefs.getInstance();
            appPrefs18.editor.putString("QD_REAL_DEST", REAL_DEST);
            appPrefs18.editor.commit();
            String PLACED_DEST = configManager.e("qd_placed_dest", "");
            AppPrefs appPrefs19 = AppPrefs.getInstance();
            appPrefs19.editor.putString("QD_PLACED_DEST", PLACED_DEST);
            appPrefs19.editor.commit();
        } catch (Exception xe) {

        }

    }

    @Override
    public void reset() {
        SdkManager config = this.configManager;
        // When this check fails, the call only logs and returns, leaving every config entry as it
        // was.
        if (!com.flurry.sdk.a_2.m()) {
            AgentLog.log(6, "FlurryConfig", "Flurry SDK must be initialized before activating config");
        } else {
            by configData = config.a;
            // Nothing happens unless configData.r is set.
            if (configData.r) {
                // mark every pending entry as activated, then store them
                boolean changed = false;
                // Values are Pairs whose second element is a Boolean; changed stays false when all
                // are already TRUE, and then nothing is stored.
                for (Map.Entry entry : configData.o.entrySet()) {
                    Pair value = (Pair) entry.getValue();
                    if (!(Boolean) value.second) {
                        entry.setValue(new Pair<>(value.first, Boolean.TRUE));
                        changed = true;
                    }
                }
                if (changed) {
                    j0_2 store = configData.k;
                    // The store step runs under the store object's monitor, so it does not
                    // interleave with other code locking the same object.
                    synchronized (store) {
                        store.b.keySet().toString();
                        store.a.values().toString();
                        j0_2.g(store.c, store.b, null, true);
                        store.b.keySet().toString();
                    }
                    configData.k(null, false);
                }
            }
        }
    }

    @Override
    public void stop() {

    }
}
