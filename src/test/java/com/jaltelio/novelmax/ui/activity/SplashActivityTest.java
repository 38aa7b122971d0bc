/*
 * Tests the splash screen. On a first run it shows a one-time chooser: gender and script items
 * write to AppPrefs and mark the choice, and the home button clears ONE_TIME_ENTER and starts
 * MainActivity. On later runs the chooser is hidden, and after a delay the splash starts
 * MainActivity when it is the task root, or AdActivity when it opens over other screens. Either
 * way the splash finishes.
 */
package com.jaltelio.novelmax.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.lanrennovel.sparing.R;

import java.time.Duration;

import ads.AdManager;
import app.util.AppPrefs;

import com.tradplus.ads.open.AdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Idles the looper so work posted by the click runs before the assertions.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstRunSavesChoicesAndGoesHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.oneEnterItem.getVisibility());
        click(splash.oneGirlItem);
        click(splash.chinaItem);
        // Choosing the girl item leaves isGender false.
        assertFalse(AppPrefs.isGender());
        assertTrue(splash.oneGirlItem.selectView.isSelected());
        assertFalse(splash.oneManItem.selectView.isSelected());
        // The China item stores zh_cn as the script.
        assertEquals("zh_cn", AppPrefs.getInstance().prefs.getString("QIDIAN_LAN", null));
        assertTrue(splash.chinaItem.isSelected());
        assertFalse(splash.taiwanItem.isSelected());

        click(splash.findViewById(R.id.tvGoHome));
        // An absent ONE_TIME_ENTER reads as true. After going home it is stored as false.
        assertFalse(AppPrefs.getInstance().prefs.getBoolean("ONE_TIME_ENTER", true));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunOpensMainScreenOrOverOtherScreensTheInterstitial() {
        AdManager.instance = null;
        AppPrefs prefs = AppPrefs.getInstance();
        // Committed before the splash is built, so the splash sees a later run.
        prefs.editor.putBoolean("ONE_TIME_ENTER", false);
        prefs.editor.commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.GONE, splash.oneEnterItem.getVisibility());
        // 1.5 s of looper time passes the splash's delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ActivityController<SplashActivity> over = Robolectric.buildActivity(SplashActivity.class);
        // Set before setup, so the splash sees itself opened over other screens from its first
        // lifecycle call.
        shadowOf(over.get()).setIsTaskRoot(false);
        splash = over.setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(AdActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
