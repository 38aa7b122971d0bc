/*
 * Drives the search screen against the local book server after the main screen's first start has
 * placed the catalogue. Typing fills the suggestion list, and clicking a suggestion runs the
 * search. That click hides the list, shows results and records the keyword in the history kept by
 * AppUtils. The test then shows that an empty query leaves the last keyword in place and that
 * clearing the history empties it.
 */
package com.jaltelio.novelmax.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lanrennovel.sparing.R;

import java.util.Collections;

import app.analytics.AppUtils;
import app.net.BookSiteTestBase;
import app.net.LocalBookSite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Search: the popular list, suggestions and results from the book server stand-in, and the
 * history.
 */
@RunWith(RobolectricTestRunner.class)
public class QDSearActivityTest extends BookSiteTestBase {
    @Test
    public void suggestsSearchesAndKeepsHistory() {
        // The main screen's first start puts the catalogue files in place.
        Robolectric.buildActivity(MainActivity.class).setup();
        // QD_SEAR_SEX 0 picks the gender whose popular list holds six entries.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QDSearActivity.class).putExtra("QD_SEAR_SEX", 0);
        QDSearActivity search = Robolectric.buildActivity(QDSearActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, search.popularAdapter.getItemCount());

        // Typing fills and shows the suggestion list; "林" matches one keyword.
        search.qdSearEt.setText("林");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, search.listOfHis.getVisibility());
        assertEquals(Collections.singletonList("林小满"), search.historyAdapter.keywords);

        // Choosing a suggestion searches for it, hides the list and saves it as the only history
        // entry.
        LocalBookSite.clickRow(search.listOfHis, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, search.listOfHis.getVisibility());
        assertEquals("book-f03", search.searchResultAdapter.items.get(0)._id);
        assertEquals(Collections.singletonList("林小满"), AppUtils.loadHistory());

        // An empty query is not searched; the clear button empties the history.
        search.qdSearEt.setText("");
        search.findViewById(R.id.ivSear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The keyword is still the last search, so the empty query was not sent.
        assertEquals("林小满", search.keyword);
        search.findViewById(R.id.tvSearClean).performClick();
        // After clearing, loadHistory returns null, not an empty list, and the empty view shows.
        assertNull(AppUtils.loadHistory());
        assertEquals(View.VISIBLE, search.tvEmptySear.getVisibility());
    }
}
