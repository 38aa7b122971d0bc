/*
 * Starts the main screen under different stored preferences and checks its tabs, its first-start
 * copy of the bundled catalogue, and its rating and upgrade prompts. Every call to main() builds a
 * new activity, so the startup checks run again against whatever the helpers last wrote to
 * AppPrefs. ratingDue writes every rating condition into its due state.
 * ratingPromptWaitsForItsConditions then changes one condition at a time to show that each alone
 * blocks the prompt.
 */
package com.jaltelio.novelmax.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.jaltelio.novelmax.application.QiDianApp;

import app.ui.dialog.GuideDialog;
import app.ui.dialog.UpgradeDialog;
import app.util.AppPrefs;
import app.util.StoragePaths;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * One hour in milliseconds. For example, 25 * HOUR is 90 000 000.
     */
    static final long HOUR = 3600000L;

    /**
     * Builds a new activity for each call, so the prompts are decided again on every call.
     */
    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static SharedPreferences.Editor prefs() {
        return AppPrefs.getInstance().editor;
    }

    /** Installs an app store and makes the rating prompt due: first launch 25 h and last prompt 73 h ago. */
    static void ratingDue() {
        // An activity that resolves VIEW intents with the market scheme stands in for an app
        // store. Without it the rating prompt does not show.
        ComponentName store = new ComponentName("store.app", "store.app.Details");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        ShadowPackageManager pm = shadowOf(QiDianApp.instance.getPackageManager());
        pm.addActivityIfNotPresent(store);
        pm.addIntentFilterForActivity(store, filter);
        long now = System.currentTimeMillis();
        prefs().putLong("QIDIAN_GOIN_FST", now - 25 * HOUR).putLong("GP_TIME", now - 73 * HOUR)
                .putBoolean("GP_PAST", false).commit();
    }

    /**
     * True only if the new activity created its rating dialog and that dialog is showing.
     */
    static boolean prompts() {
        GuideDialog dialog = main().ratingDialog;
        return dialog != null && dialog.isShowing();
    }

    @Test
    public void tabsSwitchByNavigationAndBySwipe() {
        MainActivity main = main();
        main.mainNavigation.getChildAt(3).performClick();
        assertEquals(3, main.mainPager.getCurrentItem());
        assertTrue(main.mainNavigation.getChildAt(3).isSelected());

        // Where a swipe ends, the pager selects the page.
        main.mainPager.setCurrentItem(1);
        assertTrue(main.mainNavigation.getChildAt(1).isSelected());
        assertFalse(main.mainNavigation.getChildAt(3).isSelected());
    }

    @Test
    public void firstStartPutsTheBundledCatalogueInPlace() {
        File root = new File(StoragePaths.root);
        File[] files = root.listFiles();
        // Deletes only the direct children of root, so root itself can then be removed when it
        // holds no subfolders.
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
        root.delete();
        // The trampoline scheduler runs IO work on the calling thread, so the copy is done before
        // the asserts.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            main();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Reset in finally, so that later tests get the normal IO scheduler even if the start
            // throws.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        assertTrue(new File(root, "mini_fl.json").exists());
        assertTrue(new File(root, "qd_read_fonts.json").exists());
    }

    @Test
    public void ratingPromptWaitsForItsConditions() {
        long now = System.currentTimeMillis();
        // Both times are due, but no store is installed, so no prompt shows.
        prefs().putLong("QIDIAN_GOIN_FST", now - 25 * HOUR).putLong("GP_TIME", now - 73 * HOUR).commit();
        assertFalse(prompts()); // no app store
        ratingDue();
        // 23 h since first launch is under the 24 h needed.
        prefs().putLong("QIDIAN_GOIN_FST", now - 23 * HOUR).commit();
        assertFalse(prompts());
        ratingDue();
        // 71 h since the last prompt is under the 72 h wait.
        prefs().putLong("GP_TIME", now - 71 * HOUR).commit();
        assertFalse(prompts());
        ratingDue();
        // Mode 0 is the upgrade mode; the rating prompt stays hidden while it is set.
        prefs().putInt("REMOTE_VER_MODE", 0).commit();
        assertFalse(prompts());
        // Mode -1 lifts that block, but GP_PAST true still blocks. The next ratingDue sets GP_PAST
        // back to false and leaves -1 in place.
        prefs().putInt("REMOTE_VER_MODE", -1).putBoolean("GP_PAST", true).commit();
        assertFalse(prompts());
        ratingDue();
        assertTrue(prompts());
        // Showing it restarts the 72 h wait.
        assertFalse(prompts());
    }

    @Test
    public void ratingSubmitOpensStoreForFiveStarsElseFeedbackMail() {
        ratingDue();
        MainActivity main = main();
        GuideDialog dialog = main.ratingDialog;
        // Submitting with zero stars neither closes the dialog nor sets GP_PAST.
        dialog.guideView.performClick();
        assertTrue(dialog.isShowing()); // no stars yet
        assertFalse(AppPrefs.getInstance().prefs.getBoolean("GP_PAST", false));
        dialog.ratingBar.setRating(5);
        dialog.guideView.performClick();
        // Five stars opens the store page for the app's own package.
        assertEquals("market://details?id=com.example.novelreader", shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
        assertTrue(AppPrefs.getInstance().prefs.getBoolean("GP_PAST", false));

        ratingDue();
        main = main();
        // Any rating below five goes to feedback instead of the store. GP_PAST is set in both
        // cases.
        main.ratingDialog.ratingBar.setRating(3);
        main.ratingDialog.guideView.performClick();
        // The started intent carries the mail intent in EXTRA_INTENT, as a chooser does.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertFalse(main.ratingDialog.isShowing());
        assertTrue(AppPrefs.getInstance().prefs.getBoolean("GP_PAST", false));
    }

    @Test
    public void upgradePromptOpensStoreAndModeOneHidesClose() {
        // Idling first lets the remote config read at startup land. Otherwise it could overwrite
        // the mode and package set on the next line.
        shadowOf(Looper.getMainLooper()).idle(); // the remote config read at start lands first
        prefs().putInt("REMOTE_VER_MODE", 0).putString("REMOVET_VER_PKG", "next.app").commit();
        MainActivity main = main();
        UpgradeDialog dialog = main.updateDialog;
        assertTrue(dialog.isShowing());
        // The upgrade dialog cannot be dismissed by back or an outside tap. Only closeView
        // dismisses it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.destView.performClick();
        // The store link uses the package from REMOVET_VER_PKG, not the app's own.
        assertEquals("market://details?id=next.app", shadowOf(main).getNextStartedActivity().getDataString());
        dialog.closeView.performClick();
        assertFalse(dialog.isShowing());

        prefs().putInt("REMOTE_VER_MODE", 1).commit();
        // Mode 1 hides the close button, so the upgrade cannot be skipped.
        assertEquals(View.GONE, main().updateDialog.closeView.getVisibility());
    }
}
