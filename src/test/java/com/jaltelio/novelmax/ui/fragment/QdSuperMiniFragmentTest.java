/*
 * Drives MainActivity under Robolectric and checks the boys' featured page. The checks cover its
 * banners, picks, popular list and rank block. They also cover the clicks that start
 * ChildRankActivity, QiDianInfoActivity and MoreActivity, a popular row whose description is null,
 * and a main screen torn down before its rank block is built. Every test but the last gets its
 * page through boysPage(), which builds the activity and runs a second of main-looper time so
 * posted work has run. A click is followed by idling the main looper, and then the activity it
 * started is taken from the shadow of main.
 */
package com.jaltelio.novelmax.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jaltelio.novelmax.lists.viewholders.PopularHolder;
import com.jaltelio.novelmax.ui.activity.ChildRankActivity;
import com.jaltelio.novelmax.ui.activity.MainActivity;
import com.jaltelio.novelmax.ui.activity.MoreActivity;
import com.jaltelio.novelmax.ui.activity.QiDianInfoActivity;
import com.lanrennovel.sparing.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.net.BookSiteTestBase;
import app.net.LocalBookSite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The featured tab of the main screen, from the catalogue files the first start puts in place.
 */
@RunWith(RobolectricTestRunner.class)
public class QdSuperMiniFragmentTest extends BookSiteTestBase {
    /**
     * Set by boysPage(); the tests read from its shadow the intents that clicks start.
     */
    MainActivity main;

    /** The boys' featured page of a freshly started main screen, with its rank block built. */
    QdSuperMiniFragment boysPage() {
        // setup() takes the activity through create, start and resume before the page is looked
        // for.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second of looper time covers the rank block, which is built 400 ms after its data
        // arrives, so the rank pager exists when the tests read it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Every child fragment of the second top-level fragment is cast to QdSuperMiniFragment,
        // and sex == 0 picks the boys' page among them.
        for (Fragment f : main.fragments.get(1).getChildFragmentManager().getFragments()) {
            if (((QdSuperMiniFragment) f).sex == 0) {
                return (QdSuperMiniFragment) f;
            }
        }
        throw new AssertionError("no boys' page");
    }

    @Test
    public void showsBannersPicksPopularBooksAndRanksAndOpensABook() {
        QdSuperMiniFragment page = boysPage();
        assertEquals(3, page.bannerPager.getAdapter().getRealCount());
        // Three random picks of three, and all six popular books (fewer than the eight asked for).
        assertEquals(3, page.bookAdapter.getItemCount());
        assertEquals(6, page.popularAdapter.getItemCount());
        // The rank block is a ViewPager of three pages, and the first is titled with the
        // mini_rank_1 string.
        ViewPager ranks = page.rootView.findViewById(R.id.superRankPager);
        assertEquals(3, ranks.getAdapter().getCount());
        assertEquals(page.getString(R.string.mini_rank_1), ranks.getAdapter().getPageTitle(0));

        page.rootView.findViewById(R.id.rankIcon).performClick();
        Intent rankings = shadowOf(main).getNextStartedActivity();
        assertEquals(ChildRankActivity.class.getName(), rankings.getComponent().getClassName());
        // The default of -1 makes a missing QD_RANK_MODE extra fail the check instead of passing
        // as 0.
        assertEquals(0, rankings.getIntExtra("QD_RANK_MODE", -1));
        // Lets the rank click's posted work finish before the first popular row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        LocalBookSite.clickRow(page.bottomRecycler, 0);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(QiDianInfoActivity.class.getName(), details.getComponent().getClassName());
        // The details screen must get the _id of the first popular book, the row that was clicked.
        assertEquals(page.popularAdapter.books.get(0)._id, details.getStringExtra("ID_OF_BOOK"));
    }

    @Test
    public void eachMoreButtonOpensItsList() {
        QdSuperMiniFragment page = boysPage();
        // The four buttons are matched by index with firstBooks, so the first two are expected to
        // start lists that both open on book-m04.
        int[] buttons = {R.id.tvTheFinish, R.id.tvTheHot, R.id.tvSuperMini1, R.id.tvHotDateNow};
        List<String> firstBooks = Arrays.asList("book-m04", "book-m04", "book-m05", "book-m06");
        for (int i = 0; i < buttons.length; i++) {
            page.rootView.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(main).getNextStartedActivity();
            // MoreActivity is built from the intent the button started, so the test shows that the
            // extras alone carry the title and the list to load.
            MoreActivity more = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(intent.getStringExtra("MORE_NAME"), more.tvMoreName.getText().toString());
            assertEquals(firstBooks.get(i), more.adapter.books.get(0)._id);
            // The loading view has to show its content view, not its loading or error state, once
            // the list is in.
            assertTrue(LocalBookSite.shows(more.qidianLoading, more.qidianLoading.contentViewId));
        }
    }

    @Test
    public void aPopularBookWithoutADescriptionShowsNone() {
        QdSuperMiniFragment page = boysPage();
        // A null description is set after the page has loaded, and notifyDataSetChanged rebinds
        // the row so that the holder sees it.
        page.popularAdapter.books.get(0).qdBookDesc = null;
        page.popularAdapter.notifyDataSetChanged();
        PopularHolder row = (PopularHolder) LocalBookSite.row(page.bottomRecycler, 0);
        // The row binds an empty string rather than failing on the null.
        assertEquals("", row.content.getText().toString());
    }

    @Test
    public void aPageClosedBeforeItsRankBlockIsBuiltIsLeftAlone() {
        // No idleFor here, so the page is closed before the delayed rank block has run.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        // The rank block was due 400 ms after its data came.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
