/*
 * Opens the rankings screen on the bundled catalogue and follows one rank into its own screen. The
 * click on the gender tab's list starts an intent that is captured and used to build the rank
 * activity. The rank activity's podium and list are then checked against the local book server.
 */
package com.jaltelio.novelmax.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jaltelio.novelmax.lists.adapter.FragmentsAdapter;
import com.jaltelio.novelmax.ui.fragment.MiniRankFragment;
import com.lanrennovel.sparing.R;

import app.net.BookSiteTestBase;
import app.net.LocalBookSite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rankings: each gender's ranks, and one rank's podium and list, from the catalogue files.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildRankActivityTest extends BookSiteTestBase {
    @Test
    public void aRankOpensItsPodiumAndList() {
        // The main screen's first start puts the catalogue files in place.
        Robolectric.buildActivity(MainActivity.class).setup();
        // QD_RANK_MODE 0 selects the rankings screen's mode; the first pager tab is the gender 0
        // list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChildRankActivity.class).putExtra("QD_RANK_MODE", 0);
        ChildRankActivity ranks = Robolectric.buildActivity(ChildRankActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MiniRankFragment boys = (MiniRankFragment) ((FragmentsAdapter) ranks.cateListPage.getAdapter()).fragments.get(0);
        assertEquals(0, boys.gender);
        // Five ranks are listed for gender 0 in the bundled catalogue.
        assertEquals(5, boys.miniRankRecycler.getAdapter().getItemCount());

        // A click starts no activity under Robolectric. It only records the intent, which the next
        // line reads.
        LocalBookSite.clickRow(boys.miniRankRecycler, 3);
        Intent rankIntent = shadowOf(ranks).getNextStartedActivity();
        assertEquals(0, rankIntent.getIntExtra("FROM_SEX", -1));
        assertEquals(3, rankIntent.getIntExtra("KEY_OF_RANK", -1));
        // The recorded intent carries the gender, rank index and title. It is replayed to build
        // the rank screen.
        QdRankActivity rank = Robolectric.buildActivity(QdRankActivity.class, rankIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rankIntent.getStringExtra("TITLE_OF_RANK"), rank.tvTitleRank1.getText().toString());
        // The podium's top place is the rank's first book. The list below holds the remaining
        // three.
        assertEquals("book-m06", rank.topOneBook._id);
        assertEquals(3, rank.listofRank.getAdapter().getItemCount());

        // The left step of the podium is the second place.
        rank.findViewById(R.id.itemOneRank).performClick();
        assertEquals("book-m03", shadowOf(rank).getNextStartedActivity().getStringExtra("ID_OF_BOOK"));
    }
}
