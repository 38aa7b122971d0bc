/*
 * Drives the category list screen against the local book server and checks its tabs, paging, view
 * rebuild and first-page disk cache. A second test checks the lists' disk cache directly: how it
 * sizes rewrites and how it evicts. Each step that posts work to the main looper is followed by
 * idling it, so that the asserts see the delivered results.
 */
package com.jaltelio.novelmax.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.jaltelio.novelmax.lists.adapter.FragmentsAdapter;
import com.jaltelio.novelmax.netdata.fl.FlDetailBook;
import com.jaltelio.novelmax.ui.fragment.FLDetailFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.net.BookSiteTestBase;
import app.net.LocalBookSite;
import app.util.ObjectDiskCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A category's books, one tab per sort, from /class/result of the book server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CateListActivityTest extends BookSiteTestBase {
    /**
     * Reduces books to their ids in list order, so a whole page can be compared with one equals.
     */
    static List<String> ids(List<FlDetailBook> books) {
        List<String> ids = new ArrayList<>();
        for (FlDetailBook book : books) {
            ids.add(book._id);
        }
        return ids;
    }

    @Test
    public void tabsShowTheCategoryByTheirSortsAndPageOn() {
        // The extras choose the category and the gender side; together they decide which server
        // results and cache key the tabs use.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CateListActivity.class)
                .putExtra("CATE_TYPE", "都市").putExtra("CATE_GENDER", true);
        CateListActivity activity = Robolectric.buildActivity(CateListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The pager's adapter holds one fragment per sort. Index 0 is the hot sort and index 3 is
        // the one named finish here.
        List<?> tabs = ((FragmentsAdapter) activity.cateListPage.getAdapter()).fragments;
        FLDetailFragment hot = (FLDetailFragment) tabs.get(0);
        assertEquals(Arrays.asList("book-m04", "book-m03"), ids(hot.adapter.books));
        // The finish tab's own query returns only one of the two books, so each tab fetches with
        // its own sort.
        assertEquals(Collections.singletonList("book-m04"), ids(((FLDetailFragment) tabs.get(3)).adapter.books));
        // A tab whose view is made again shows its books in the new list.
        FLDetailFragment finish = (FLDetailFragment) tabs.get(3);
        FragmentManager fragments = finish.getFragmentManager();
        // Detaching and attaching destroys and rebuilds the fragment's view. The next asserts show
        // that the kept adapter is bound to the new list.
        fragments.beginTransaction().detach(finish).commitNow();
        fragments.beginTransaction().attach(finish).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(finish.adapter, finish.qidianBooks.getAdapter());
        // A non-null row at position 0 means the rebuilt list laid out at least one book.
        assertNotNull(LocalBookSite.row(finish.qidianBooks, 0));
        // The first page is kept on disk for the next visit.
        assertNotNull(ObjectDiskCache.getInstance(activity).readObject("EXTRA_ASSORT_BK_0_hot_都市_"));

        // One book a page: the retry starts again from the first page, scrolling to the end
        // brings the next.
        hot.pageSize = 1;
        // Clicking the loading view retries. With pageSize 1 the reload asks for page one only,
        // which drops the second book that was already shown.
        hot.qidianLoading.externalClickListener.onClick(hot.qidianLoading);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("book-m04"), ids(hot.adapter.books));
        // Reaching the end requests the next page, which appends book-m03 after book-m04.
        LocalBookSite.scrollDown(hot.qidianBooks);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("book-m04", "book-m03"), ids(hot.adapter.books));
    }

    /** Writes page under each key in turn; false if that has not ended in 10 s. */
    static boolean writes(ObjectDiskCache cache, String page, String... keys) throws InterruptedException {
        // Writes run off the test thread, so a stalled write makes join time out instead of
        // hanging the test.
        Thread writes = new Thread(() -> {
            for (String key : keys) {
                cache.writeObject(key, page);
            }
        });
        writes.setDaemon(true);
        writes.start();
        writes.join(10000);
        // True only if the thread finished all its writes within the 10 s join.
        return !writes.isAlive();
    }

    /**
     * The lists' disk cache, here of 1000 bytes with entries of about 400: a key written again is
     * counted once, and a key asked for but never stored does not stop eviction.
     */
    @Test
    public void listCacheCountsARewriteOnceAndEvictsPastAMissedKey() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lists");
        dir.mkdirs();
        // An empty file gives the folder's startup scan one entry to count. That count is what the
        // wait loop below watches.
        new FileOutputStream(new File(dir, "old")).close();
        ObjectDiskCache cache = new ObjectDiskCache(dir, 1000L, Integer.MAX_VALUE);
        while (cache.store.fileCount.get() == 0) {
            Thread.sleep(10); // the scan of the folder's one file has not finished
        }
        // 400 'x' characters, so three entries exceed the 1000 limit and two do not.
        String page = new String(new char[400]).replace('\0', 'x');
        // A read of a key that was never stored. Eviction must later pass over it.
        assertNull(cache.readObject("absent"));
        Thread.sleep(5); // the miss is older than every entry
        // "a" is written twice. If it were counted twice, a+a+b would already be about 1200 and
        // would have to evict.
        assertTrue(writes(cache, page, "a", "a", "b"));
        assertEquals(page, cache.readObject("a"));
        assertEquals(page, cache.readObject("b"));
        // Writing "c" brings the total past 1000, so eviction must run. Finishing within the join
        // shows that it does not stall on the missed key.
        assertTrue(writes(cache, page, "c"));
        assertEquals(page, cache.readObject("c"));
    }
}
