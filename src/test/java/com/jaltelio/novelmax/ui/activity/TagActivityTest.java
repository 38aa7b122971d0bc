package com.jaltelio.novelmax.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jaltelio.novelmax.lists.adapter.FragmentsAdapter;
import com.jaltelio.novelmax.ui.fragment.QdTagFragment;

import java.util.Arrays;
import java.util.List;

import app.net.LocalBookSite;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A tag's books, one tab per sort, from /tag/result of the book server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TagActivityTest {
    @BeforeClass
    public static void host() throws Exception {
        LocalBookSite.host();
    }

    @Rule
    public LocalBookSite site = new LocalBookSite();

    @Test
    public void tabsShowTheTagsBooksByTheirSortsAndPageOn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TagActivity.class)
                .putExtra("QD_TAG", "热血").putExtra("QD_GENDER", true);
        TagActivity activity = Robolectric.buildActivity(TagActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<?> tabs = ((FragmentsAdapter) activity.cateListPage.getAdapter()).fragments;
        QdTagFragment hot = (QdTagFragment) tabs.get(0);
        assertEquals(Arrays.asList("book-m04", "book-m01", "book-m06"), CateListActivityTest.ids(hot.adapter.books));
        assertEquals(Arrays.asList("book-m01", "book-m04", "book-m06"),
                CateListActivityTest.ids(((QdTagFragment) tabs.get(1)).adapter.books));

        // Two books a page: the retry starts again from the first page, scrolling to the end
        // brings the next.
        hot.pageSize = 2;
        hot.qidianLoading.externalClickListener.onClick(hot.qidianLoading);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("book-m04", "book-m01"), CateListActivityTest.ids(hot.adapter.books));
        LocalBookSite.scrollDown(hot.qidianBooks);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("book-m04", "book-m01", "book-m06"), CateListActivityTest.ids(hot.adapter.books));
    }
}
