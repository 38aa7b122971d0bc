/*
 * Opens MainActivity under Robolectric and finds the gender-0 FlMainMiniFragment among the child
 * fragments of main tab 2. It checks that the category grid, the first tag grid and the ranking
 * icon start CateListActivity, TagActivity and ChildRankActivity with the expected extras. The
 * grids' content comes from the book site set up by BookSiteTestBase, so the titles asserted here
 * depend on that data.
 */
package com.jaltelio.novelmax.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.jaltelio.novelmax.ui.activity.CateListActivity;
import com.jaltelio.novelmax.ui.activity.ChildRankActivity;
import com.jaltelio.novelmax.ui.activity.MainActivity;
import com.jaltelio.novelmax.ui.activity.TagActivity;
import com.lanrennovel.sparing.R;

import app.net.BookSiteTestBase;
import app.net.LocalBookSite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The categories tab of the main screen: its grids from mini_fl.json open the category, tag and
 * ranking screens.
 */
@RunWith(RobolectricTestRunner.class)
public class FlMainMiniFragmentTest extends BookSiteTestBase {
    @Test
    public void gridsOpenCategoryTagAndRankingScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the grids' data load before the fragments are read.
        shadowOf(Looper.getMainLooper()).idle();
        FlMainMiniFragment boys = null;
        // The cast assumes every child of tab 2 is a FlMainMiniFragment. If none has gender 0,
        // boys stays null and the next assertion throws.
        for (Fragment f : main.fragments.get(2).getChildFragmentManager().getFragments()) {
            if (((FlMainMiniFragment) f).gender == 0) {
                boys = (FlMainMiniFragment) f;
            }
        }
        // Entry 0 is the category grid, entry 3 the first tag grid.
        assertEquals(3, boys.miniFlAdapter.getItemCount());
        assertEquals("职场", boys.tagAdapter1.items.get(0).qdMiniFlTitle);

        // Row 1 of the category grid must open that category, with CATE_GENDER true for the
        // gender-0 fragment.
        LocalBookSite.clickRow(boys.miniFlRecycler, 1);
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals(CateListActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("玄幻", category.getStringExtra("CATE_TYPE"));
        assertTrue(category.getBooleanExtra("CATE_GENDER", false));

        // The first tag opens TagActivity with the same title that tagAdapter1 shows.
        LocalBookSite.clickRow(boys.miniTagRecyler1, 0);
        Intent tag = shadowOf(main).getNextStartedActivity();
        assertEquals(TagActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals("职场", tag.getStringExtra("QD_TAG"));

        // rankIcon2 must open rankings with QD_RANK_MODE 0; the default of -1 makes a missing
        // extra fail.
        boys.rootView.findViewById(R.id.rankIcon2).performClick();
        Intent rankings = shadowOf(main).getNextStartedActivity();
        assertEquals(ChildRankActivity.class.getName(), rankings.getComponent().getClassName());
        assertEquals(0, rankings.getIntExtra("QD_RANK_MODE", -1));
    }
}
