/*
 * setUp gives each test a fresh AdManager singleton with a 5-minute interval and a loaded
 * interstitial. The test then moves QD_TIME back to either side of that interval, and checks when
 * the ad shows and what a click on it records.
 */
package ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.tradplus.ads.open.AdActivity;

import app.util.AppPrefs;

/** The interstitial shows at most once per QD_I_I minutes, counted from QD_TIME. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Activity activity;
    private AdManager manager;

    @Before
    public void setUp() {
        // Clearing the singleton keeps state from an earlier test out of this one.
        AdManager.instance = null;
        manager = AdManager.getInstance();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppPrefs.getInstance().editor.putInt("QD_I_I", 5).commit();
        manager.loadInterstitial(activity);
        // Runs the callbacks the load posted, so the interstitial is ready before a test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialWaitsOutTheIntervalAndAClickMarksItShown() {
        // Four minutes ago is inside the 5-minute interval, so nothing shows and the ad stays
        // ready.
        AppPrefs.setQdTime(System.currentTimeMillis() - 4 * 60000L);
        manager.showInterstitialIfDue(activity);
        assertTrue(manager.interstitial.isReady());

        // Six minutes is past the interval: the ad is used, its activity starts, and QD_TIME moves
        // to the present.
        AppPrefs.setQdTime(System.currentTimeMillis() - 6 * 60000L);
        manager.showInterstitialIfDue(activity);
        assertFalse(manager.interstitial.isReady());
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertNotNull(shown);
        assertTrue(AppPrefs.getQdTime() > System.currentTimeMillis() - 60000L);

        // Zeroing QD_TIME makes the write caused by the click visible.
        AppPrefs.setQdTime(0L);
        Activity ad = Robolectric.buildActivity(AdActivity.class, shown).setup().get();
        // The clickable view is the first child of the first child of the ad activity's content
        // view.
        ViewGroup row = (ViewGroup) ad.findViewById(android.R.id.content);
        ((ViewGroup) row.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(AppPrefs.getQdTime() > 0L);
    }
}
