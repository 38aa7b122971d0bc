/*
 * Handles clicks for one saved-book row and its popup menu, in three kinds. Kind 0 opens the
 * reader for the book, kind 1 builds the row's more-actions popup, and kind 2 serves the popup's
 * reader-dialog entry. Kind 1 wires each popup entry to its own listener and passes each the same
 * book and popup window, so each entry can close the popup after it acts. The pin entry gets the
 * book's current pin state and writes the opposite.
 */
package app.click;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.book.BookCacheManager;
import app.book.ReaderHelper;
import app.callback.QdSaveListener;
import app.util.ScreenSize;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.lists.adapter.QdSaveAdapter;
import com.jaltelio.novelmax.lists.viewholders.QdSaveHolder;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.ui.activity.QiDianActivity;
import com.jaltelio.novelmax.ui.fragment.QdSaveFragment;

import java.util.Objects;

public final class SaveItemMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final QdSaveAdapter adapter;
    public final QdBook book;
    /**
     * Typed Object because kind 1 keeps a QdSaveHolder here and kind 2 a PopupWindow; only the
     * constructors' argument order tells the kinds apart.
     */
    public final Object holder;
    public final int position;

    public SaveItemMenuClickListener(QdSaveAdapter adapter, QdBook book, int position, QdSaveHolder holder) {
        this.kind = 0;
        this.adapter = adapter;
        this.book = book;
        this.position = position;
        this.holder = holder;
    }

    public SaveItemMenuClickListener(QdSaveAdapter adapter, QdSaveHolder holder, QdBook book, int position) {
        this.kind = 1;
        this.adapter = adapter;
        this.holder = holder;
        this.book = book;
        this.position = position;
    }

    public SaveItemMenuClickListener(QdSaveAdapter adapter, QdBook book, int position, PopupWindow popup) {
        this.kind = 2;
        this.adapter = adapter;
        this.book = book;
        this.position = position;
        this.holder = popup;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                QdSaveAdapter adapter = this.adapter;
                QdBook book = this.book;
                QdSaveListener listener = adapter.listener;
                QdSaveFragment saveFragment = (QdSaveFragment) listener;
                Objects.requireNonNull(saveFragment);
                // The book is flagged as read in memory before the reader opens; nothing here
                // stores that flag.
                book.readed = true;
                QiDianActivity.startReader(saveFragment.getContext(), book);
                return;
            case 1:
                QdSaveHolder holder = (QdSaveHolder) this.holder;
                QdBook qdBook = this.book;
                int position = this.position;
                Objects.requireNonNull(this.adapter);
                View moreView = holder.more;
                // Any exception while building or showing the popup is swallowed, so the tap then
                // has no visible effect.
                try {
                    View inflate = LayoutInflater.from(moreView.getContext()).inflate(R.layout.pop_qd_save_mana, null);
                    // The last argument makes the popup focusable.
                    PopupWindow mpopwindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    // The helper works out x and y offsets from the more button and the inflated
                    // content, and they are applied with TOP | END gravity below.
                    int[] xy = ScreenSize.calculatePopPos(moreView, inflate);
                    TextView popupTopTV = inflate.findViewById(R.id.tvQdSaveUP);
                    mpopwindow.setTouchable(true);
                    mpopwindow.setTouchInterceptor(PassThroughTouchListener.passThroughListener);
                    mpopwindow.showAtLocation(moreView, Gravity.TOP | Gravity.END, xy[0], xy[1]);
                    // The label shows the unpin text when the book is already pinned, and the same
                    // isTop value goes to TopToggleClickListener, which writes the opposite state.
                    boolean isTop = BookCacheManager.isTop(qdBook);
                    popupTopTV.setText(isTop ? R.string.top_remove : R.string.top_go);
                    popupTopTV.setOnClickListener(new TopToggleClickListener(this.adapter, qdBook, isTop, mpopwindow));
                    inflate.findViewById(R.id.tvSaveDetail).setOnClickListener(new SaveActionClickListener(moreView, qdBook, mpopwindow));
                    inflate.findViewById(R.id.tvSaveDelete).setOnClickListener(new SaveActionClickListener(this.adapter, qdBook, mpopwindow));
                    // This entry reuses this class as kind 2, with the popup in the holder slot.
                    inflate.findViewById(R.id.tvSaveTsBook).setOnClickListener(new SaveItemMenuClickListener(this.adapter, qdBook, position, mpopwindow));
                } catch (Exception ignored) {
                }
                return;
            case 2:
                PopupWindow popup = (PopupWindow) this.holder;
                QdSaveFragment fragment = (QdSaveFragment) this.adapter.listener;
                Objects.requireNonNull(fragment);
                this.book.readed = true;
                // The book is marked read, then handed with the fragment's activity to
                // ReaderHelper's dialog before the popup closes.
                ReaderHelper.getInstance().showDialog(this.book, fragment.getActivity());
                popup.dismiss();
                return;
            default:
        }
    }
}
