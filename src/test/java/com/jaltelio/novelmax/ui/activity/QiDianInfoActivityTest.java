/*
 * Tests the book detail screen for book-m03, opened through the ID_OF_BOOK extra. After the looper
 * idles, the screen shows the title, status, catalogue, first chapter preview and a related-books
 * list. Expected texts go through AppUtils.localize, so they match whichever script the app is set
 * to. The test then toggles the book on and off the shelf and opens the reader from a catalogue
 * row.
 */
package com.jaltelio.novelmax.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lanrennovel.sparing.R;

import app.analytics.AppUtils;
import app.book.BookCacheManager;
import app.net.BookSiteTestBase;
import app.net.LocalBookSite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A book's detail page from the book server stand-in: info, catalogue, first chapter, the author's
 * books, and adding to and removing from the shelf.
 */
@RunWith(RobolectricTestRunner.class)
public class QiDianInfoActivityTest extends BookSiteTestBase {
    @Test
    public void showsTheBookAndSavesAndRemovesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QiDianInfoActivity.class).putExtra("ID_OF_BOOK", "book-m03");
        QiDianInfoActivity info = Robolectric.buildActivity(QiDianInfoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppUtils.localize("街角的修理铺"), info.bookTitleText.getText().toString());
        assertEquals(info.getString(R.string.write_has_qd), info.tvIsEndOfBook.getText().toString());
        assertEquals(3, info.chapterRecycler.getAdapter().getItemCount());
        assertEquals(AppUtils.localize("第一章 回家"), info.oneCharName.getText().toString());
        assertTrue(info.oneCharDesc.getText().toString().startsWith(AppUtils.localize("周然拖着行李箱")));
        // The related-books list begins with this book itself.
        assertEquals("book-m03", info.searchAdapter.items.get(0)._id);

        // itemSave toggles: the first click puts the book on the shelf, and the second takes it
        // off.
        info.findViewById(R.id.itemSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BookCacheManager.isSaved("book-m03"));
        info.findViewById(R.id.itemSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(BookCacheManager.isSaved("book-m03"));

        // A chapter of the catalogue opens the reader there.
        LocalBookSite.clickRow(info.chapterRecycler, 1);
        assertEquals(QiDianActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        // Row 1 sets the book's zero-based currChar to 1 before the reader starts, so the reader
        // opens on the second chapter.
        assertEquals(1, info.qdBook.currChar);
    }
}
