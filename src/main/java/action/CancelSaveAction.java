/*
 * Confirm callback for removing a single shelf book: on confirm it deletes the book and its cached
 * chapters, then asks the fragment's presenter, which must implement SaveLoader, to reread the
 * shelf; cancel does nothing.
 */
package action;

import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.ui.fragment.QdSaveFragment;

import app.book.BookCacheManager;
import app.contract.SaveLoader;
import app.ui.dialog.ActionDialog;

/**
 * Takes the book off the shelf when the user confirms, then shows the shelf again.
 */
public class CancelSaveAction implements ActionDialog.ActionCallback {
    public final QdSaveFragment fragment;
    public final QdBook book;

    public CancelSaveAction(QdSaveFragment fragment, QdBook book) {
        this.fragment = fragment;
        this.book = book;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void confirmed() {
        // Removal comes first so that the reread no longer finds the book.
        BookCacheManager.remove(book);
        ((SaveLoader) fragment.presenter).refreshSaves();
    }
}
