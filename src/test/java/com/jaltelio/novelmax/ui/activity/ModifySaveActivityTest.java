/*
 * Checks the shelf's batch edit screen. open() saves books with falling read times, so the list
 * shows them in the order given, then builds the screen and idles the looper. Rows toggle their
 * check mark, the bottom button counts the checked books through a formatted string, and select
 * all toggles every row. Deleting removes only the checked books, and only after the dialog is
 * confirmed.
 */
package com.jaltelio.novelmax.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;


import com.jaltelio.novelmax.lists.viewholders.ModifySaveHolder;
import com.jaltelio.novelmax.netdata.QdBook;
import com.lanrennovel.sparing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.book.BookCacheManager;
import app.net.LocalBookSite;
import app.ui.dialog.ActionDialog;

/** Batch edit: rows toggle, select all, and the checked books leave the shelf after confirm. */
@RunWith(RobolectricTestRunner.class)
public class ModifySaveActivityTest {

    static ModifySaveActivity open(String... ids) {
        for (int i = 0; i < ids.length; i++) {
            QdBook book = new QdBook();
            book._id = ids[i];
            book.bookName = ids[i];
            // The day falls as i rises: "a" at index 0 gets day 9 and "b" gets day 8, so earlier
            // ids are newer.
            book.readTime = "2024-05-0" + (9 - i) + " 10:00:00";
            BookCacheManager.saveBook(book);
        }
        ModifySaveActivity activity = Robolectric.buildActivity(ModifySaveActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ModifySaveHolder row(ModifySaveActivity activity, int position) {
        return (ModifySaveHolder) LocalBookSite.row(activity.listModifySave, position);
    }

    static String count(ModifySaveActivity activity, int n) {
        // The expected label is the string resource formatted with n, so the test follows the
        // resource's wording.
        return activity.getString(R.string.check_bks_qd_total_cancel, n);
    }

    @Test
    public void checkedBooksLeaveTheShelfAfterConfirm() {
        ModifySaveActivity activity = open("a", "b", "c");
        row(activity, 0).item.performClick();
        // Rows 0 and 2 hold "a" and "c" under the newest-first order, and these are the books
        // checked as deleted below.
        row(activity, 2).item.performClick();
        assertTrue(row(activity, 2).check.isSelected());
        assertEquals(count(activity, 2), activity.tvDeleteSave.getText().toString());

        activity.tvDeleteSave.performClick();
        ((ActionDialog) ShadowDialog.getLatestDialog()).confirmView.performClick();
        idle();

        assertFalse(BookCacheManager.isSaved("a"));
        assertFalse(BookCacheManager.isSaved("c"));
        assertTrue(BookCacheManager.isSaved("b"));
        // Only "b" remains, and the count goes back to 0 because nothing is checked any more.
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals(count(activity, 0), activity.tvDeleteSave.getText().toString());
    }

    @Test
    public void selectAllChecksEveryRowAndASecondTapClearsThem() {
        ModifySaveActivity activity = open("a", "b");
        View selectAll = activity.findViewById(R.id.itemSelectBook);
        selectAll.performClick();
        idle();
        assertEquals(count(activity, 2), activity.tvDeleteSave.getText().toString());
        // A second tap on select all clears every check, including rows that were checked by the
        // first tap.
        selectAll.performClick();
        idle();
        assertEquals(count(activity, 0), activity.tvDeleteSave.getText().toString());
        assertFalse(row(activity, 1).check.isSelected());
    }
}
