/*
 * Checks the reading history screen against books written straight into the database. The read
 * helper stores a book with a read time by running a BookTask on the test thread. The row helper
 * forces a layout so that the list's holders exist before the test inspects them. The tests cover
 * newest-first order and a book read after the screen opened, the pinned-first order of books
 * without a read time, and clearing the history through the confirm dialog.
 */
package com.jaltelio.novelmax.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltelio.novelmax.lists.viewholders.JiLuHolder;
import com.jaltelio.novelmax.netdata.QdBook;
import com.lanrennovel.sparing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.book.BookTask;
import app.ui.dialog.ActionDialog;
import db.DbManager;

/** Reading history: newest first, a row opens the book's detail, clear empties it after confirm. */
@RunWith(RobolectricTestRunner.class)
public class JiLuActivityTest {

    static void read(String id, String readTime) {
        QdBook book = new QdBook();
        book._id = id;
        book.bookName = id;
        book.readTime = readTime;
        // run() is called directly, so the book is stored before the next line executes.
        new BookTask(book, 0).run();
    }

    static JiLuHolder row(JiLuActivity activity, int position) {
        RecyclerView list = activity.listOfJiLu;
        // Without a measure and layout pass the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (JiLuHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void historyListsNewestFirstFollowsNewReadsAndOpensDetail() {
        read("old", "2024-05-01 10:00:00");
        JiLuActivity activity = Robolectric.buildActivity(JiLuActivity.class).setup().get();
        // Stored after the activity is set up, so the list must pick up a change made while it is
        // open.
        read("new", "2024-05-02 10:00:00");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("new", row(activity, 0).name.getText().toString());
        assertEquals("old", row(activity, 1).name.getText().toString());
        row(activity, 1).item.performClick();
        assertEquals(QiDianInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void booksWithNoReadTimeListPinnedFirst() {
        // Every other book is pinned; none has a read time.
        for (int i = 0; i < 32; i++) {
            QdBook book = new QdBook();
            book._id = "b" + i;
            book.bookName = book._id;
            book.readTime = null;
            // Even indexes get a top time and odd ones an empty string, so 16 of the 32 books are
            // pinned.
            book.topTime = i % 2 == 0 ? "2024-05-01 10:00:00" : "";
            new BookTask(book, 0).run();
        }
        JiLuActivity activity = Robolectric.buildActivity(JiLuActivity.class).setup().get();

        assertEquals(32, activity.adapter.books.size());
        for (int i = 0; i < 32; i++) {
            // Position i is pinned exactly when i < 16. All pinned books come before all unpinned
            // ones.
            assertEquals(i < 16, !activity.adapter.books.get(i).topTime.isEmpty());
        }
    }

    @Test
    public void clearEmptiesHistoryAfterConfirm() {
        read("a", "2024-05-01 10:00:00");
        JiLuActivity activity = Robolectric.buildActivity(JiLuActivity.class).setup().get();

        activity.findViewById(R.id.jiluClear).performClick();
        ((ActionDialog) ShadowDialog.getLatestDialog()).confirmView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, DbManager.getInstance().bookDao.count());
        // After clearing, the loading view shows its empty layout.
        assertEquals(View.VISIBLE, activity.qidianLoading.viewCache.get(activity.qidianLoading.nullLayoutId).getVisibility());
    }
}
