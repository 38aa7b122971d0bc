/*
 * Drives TagActivity under Robolectric for one tag and checks its tabs, one QdTagFragment per
 * sort, which load the tag's books page by page from the book site that BookSiteTestBase sets up.
 * open builds the activity with the tag and gender extras, drains the main looper so queued loads
 * finish, and returns the tab fragments in adapter order. The single test reuses those tabs to
 * check retry after a failed load, paging on scroll, a tab whose view is rebuilt, and a tab
 * detached while its load is still running. The destination changed in AppPrefs is restored
 * partway through so that later loads reach the site.
 */
package com.jaltelio.novelmax.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.jaltelio.novelmax.lists.adapter.FragmentsAdapter;
import com.jaltelio.novelmax.ui.fragment.QdTagFragment;

import java.util.Arrays;
import java.util.List;

import app.net.BookSiteTestBase;
import app.net.LocalBookSite;
import app.util.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A tag's books, one tab per sort, from /tag/result of the book server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TagActivityTest extends BookSiteTestBase {
    /**
     * Each call builds a fresh activity, so the tabs it returns reflect the books and settings
     * present at that moment. The cast assumes FragmentsAdapter holds its fragments as a list of
     * QdTagFragment.
     */
    static QdTagFragment[] open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TagActivity.class)
                .putExtra("QD_TAG", "热血").putExtra("QD_GENDER", true);
        TagActivity activity = Robolectric.buildActivity(TagActivity.class, intent).setup().get();
        // Idling the main looper lets the posted load callbacks run before the tabs are read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((List<?>) ((FragmentsAdapter) activity.cateListPage.getAdapter()).fragments).toArray(new QdTagFragment[0]);
    }

    @Test
    public void tabsShowTheTagsBooksByTheirSortsAndPageOn() {
        // A first load that fails shows the retry, which asks for page 1; two books a page,
        // scrolling to the end brings the next.
        AppPrefs prefs = AppPrefs.getInstance();
        // Keeps the current destination so it can be put back once the failing load has been seen.
        String site = prefs.prefs.getString("QD_REAL_DEST", null);
        prefs.editor.putString("QD_REAL_DEST", "localhost:1").commit();
        // Tab 0 is the first sort; with the destination broken, its first load ends on the loading
        // view's fail layout.
        QdTagFragment hot = open()[0];
        assertTrue(LocalBookSite.shows(hot.qidianLoading, hot.qidianLoading.failLayoutId));
        prefs.editor.putString("QD_REAL_DEST", site).commit();
        // Page size is set after the failure and before the retry, so the retried page-1 request
        // asks for two books: book-m04 and book-m01.
        hot.pageSize = 2;
        hot.qidianLoading.externalClickListener.onClick(hot.qidianLoading);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("book-m04", "book-m01"), CateListActivityTest.ids(hot.adapter.books));
        // Reaching the end of the list requests page 2, which adds only book-m06, giving three
        // books in all.
        LocalBookSite.scrollDown(hot.qidianBooks);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("book-m04", "book-m01", "book-m06"), CateListActivityTest.ids(hot.adapter.books));

        // A new activity builds new tabs. Tab 0 repeats the first sort's order while tab 1 orders
        // the same three books differently, which shows that each tab requests its own sort.
        QdTagFragment[] tabs = open();
        assertEquals(Arrays.asList("book-m04", "book-m01", "book-m06"), CateListActivityTest.ids(tabs[0].adapter.books));
        assertEquals(Arrays.asList("book-m01", "book-m04", "book-m06"), CateListActivityTest.ids(tabs[1].adapter.books));

        // A tab whose view is made again shows its books in the new list.
        FragmentManager fragments = tabs[1].getFragmentManager();
        // Detach and then attach destroys and recreates the fragment's view, while the fragment
        // and its adapter survive.
        fragments.beginTransaction().detach(tabs[1]).commitNow();
        fragments.beginTransaction().attach(tabs[1]).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The rebuilt RecyclerView must be given the existing adapter and row 2 must lay out;
        // otherwise the third book would vanish after the view is recreated.
        assertSame(tabs[1].adapter, tabs[1].qidianBooks.getAdapter());
        assertNotNull(LocalBookSite.row(tabs[1].qidianBooks, 2));

        // A tab left while it loads gets nothing from that load, and loads again when it comes back.
        tabs[2].qidianLoading.externalClickListener.onClick(tabs[2].qidianLoading);
        fragments.beginTransaction().detach(tabs[2]).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The result that arrives while the tab is detached must not change its books, which stay
        // at 3.
        assertEquals(3, tabs[2].books.size());
        fragments.beginTransaction().attach(tabs[2]).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // After reattach the tab shows its content view again and still holds 3 books.
        assertTrue(LocalBookSite.shows(tabs[2].qidianLoading, tabs[2].qidianLoading.contentViewId));
        assertEquals(3, tabs[2].books.size());
    }
}
