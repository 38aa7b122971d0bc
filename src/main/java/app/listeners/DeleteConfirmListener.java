/*
 * Dialog callback for batch deletion: on confirm it removes every checked book with its chapter
 * cache, posts a UiTaskRunnable for the activity to the main thread, zeroes the count and posts a
 * ReaderClosedEvent on EventBus; cancel does nothing.
 */
package app.listeners;

import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.ui.activity.ModifySaveActivity;

import org.greenrobot.eventbus.EventBus;

import app.book.BookCacheManager;
import app.presenter.UiTaskRunnable;
import app.ui.dialog.ActionDialog;
import app.util.MainHandler;
import event.ReaderClosedEvent;

/**
 * Takes the checked books off the shelf when the user confirms, then reloads the edit list and
 * tells the shelf.
 */
public class DeleteConfirmListener implements ActionDialog.ActionCallback {
    public final ModifySaveActivity activity;

    public DeleteConfirmListener(ModifySaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void confirmed() {
        // Removal runs on the calling thread, one book at a time, and the loop only reads the
        // list.
        for (QdBook book : activity.adapter.books) {
            if (book.check) {
                BookCacheManager.remove(book);
            }
        }
        // Posted, not run directly, so the reload runs on the main thread after this callback
        // returns.
        MainHandler.runOnUi(new UiTaskRunnable(activity));
        // Set straight to 0, since every checked book has just been removed.
        activity.updateSelectedCount(0);
        EventBus.getDefault().post(new ReaderClosedEvent());
    }
}
