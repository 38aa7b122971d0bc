/*
 * Toggles whether a saved book is pinned to the top of the list. The book is looked up in the
 * store by its _id. Pinning writes the current time as yyyy-MM-dd HH:mm:ss into topTime, unpinning
 * writes an empty string, and the record is then saved with insertOrReplace. Afterwards the
 * fragment's presenter reloads the saved list and the popup closes.
 */
package app.click;

import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import db.BookStore;
import app.contract.SaveLoader;

import com.jaltelio.novelmax.gen.QdBookDao;
import com.jaltelio.novelmax.lists.adapter.QdSaveAdapter;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.pagecore.pagetoole.DateController;
import com.jaltelio.novelmax.ui.fragment.QdSaveFragment;

import java.util.Objects;

public final class TopToggleClickListener implements View.OnClickListener {
    public final QdSaveAdapter adapter;
    public final QdBook book;
    public final boolean isTop;
    public final PopupWindow popup;

    public TopToggleClickListener(QdSaveAdapter adapter, QdBook book, boolean isTop, PopupWindow popup) {
        this.adapter = adapter;
        this.book = book;
        this.isTop = isTop;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        QdSaveAdapter adapter = this.adapter;
        QdBook book = this.book;
        boolean isTop = this.isTop;
        PopupWindow popup = this.popup;

        Objects.requireNonNull(adapter);
        // isTop holds the state from when the popup was built, so the new state is its inverse: a
        // pinned book becomes unpinned.
        isTop = !isTop;
        // A null book, an empty _id or no stored match skips the write, but the list is still
        // refreshed and the popup closed.
        if (book != null && !TextUtils.isEmpty(book._id)) {
            QdBook qdBook = BookStore.getInstance().bookDao.queryBuilder()
                    .where(QdBookDao.Properties._id.eq(book._id))
                    .build().unique();
            if (qdBook != null) {
                qdBook.topTime = isTop
                        ? DateController.loadDate("yyyy-MM-dd HH:mm:ss")
                        : "";
                BookStore.getInstance().bookDao.insertOrReplace(qdBook);
            }
        }
        // The adapter's listener must be a QdSaveFragment whose presenter is a SaveLoader.
        SaveLoader qdSaveFragment = (SaveLoader) ((QdSaveFragment) adapter.listener).presenter;
        qdSaveFragment.refreshSaves();
        popup.dismiss();
    }
}
