/*
 * Checks the reader screen's banner and rewarded ad. A new reader activity is built for each test
 * after the AdManager singleton is cleared. The reward test loads an ad, sets a read count, and
 * shows that closing the ad without a reward keeps the count. Only a granted reward sets it back
 * to 0.
 */
package com.jaltelio.novelmax.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tradplus.ads.open.AdActivity;
import com.tradplus.ads.open.banner.TPBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.AdManager;

/** The reader's banner and its rewarded ad on the video panel. */
@RunWith(RobolectricTestRunner.class)
public class QiDianActivityAdsTest {
    private QiDianActivity activity;

    @Before
    public void setUp() {
        // Clearing the singleton gives every test a new manager, so no ad loaded by an earlier
        // test carries over.
        AdManager.instance = null;
        activity = Robolectric.buildActivity(QiDianActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerLoadsIntoQdBanner() {
        assertEquals(View.VISIBLE, activity.qdBanner.getVisibility());
        // The banner view is the container's first child, and it has children only once an ad has
        // loaded into it.
        TPBanner banner = (TPBanner) activity.qdBanner.getChildAt(0);
        assertTrue(banner.getChildCount() > 0);
    }

    @Test
    public void onlyAGrantedRewardStartsThePageCountAgain() {
        AdManager manager = AdManager.getInstance();
        manager.loadReward(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // 40 stands for pages read; the asserts below check whether it returns to 0.
        activity.readCount = 40;
        activity.qdVideoSee.setVisibility(View.VISIBLE);

        activity.qdVideoSee.seeVideoButton.performClick();
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertNotNull(shown);
        // Creating and destroying the ad activity closes the ad without a reward. The count stays
        // at 40 and the panel hides.
        Robolectric.buildActivity(AdActivity.class, shown).setup().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, activity.readCount);
        assertEquals(View.GONE, activity.qdVideoSee.getVisibility());

        activity.qdVideoSee.seeVideoButton.performClick();
        assertEquals(40, activity.readCount);
        // Only the grant resets the count. The click before it leaves the count at 40.
        manager.rewardAd.grantReward();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.readCount);
    }
}
