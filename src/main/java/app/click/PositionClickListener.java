/*
 * One listener class serves eight adapters: each public constructor passes its own kind number to
 * the private constructor, and onClick switches on kind to cast target and item back and reach
 * that adapter's listener. Because target and item are stored as Object, the casts hold only while
 * each kind keeps its constructor's types, and a mismatch would surface as a ClassCastException at
 * click time. position is the one captured when the listener was made, not looked up again when
 * the tap happens.
 */
package app.click;

import android.view.View;

import com.jaltelio.novelmax.fontgetter.LoadFont;
import com.jaltelio.novelmax.fontgetter.RemoteFont;
import com.jaltelio.novelmax.fontgetter.ViewEventDispatcher;
import com.jaltelio.novelmax.lists.adapter.BaseLocalTxtAdapter;
import com.jaltelio.novelmax.lists.adapter.LoadFontAdapter;
import com.jaltelio.novelmax.lists.adapter.ModifySaveAdapter;
import com.jaltelio.novelmax.lists.adapter.OfSearchAdapter;
import com.jaltelio.novelmax.lists.adapter.QdInfoAdapter;
import com.jaltelio.novelmax.lists.adapter.QdPafersAdapter;
import com.jaltelio.novelmax.lists.adapter.QdTsTtsAdapter;
import com.jaltelio.novelmax.lists.adapter.TsTimerAdapter;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.netdata.SearBook;
import com.jaltelio.novelmax.pagecore.CharDetail;
import com.jaltelio.novelmax.pagecore.QdPafers;
import com.jaltelio.novelmax.pagecore.pagetoole.QiDianConfig;
import com.jaltelio.novelmax.qdpageconfig.QdPageTheme;

import app.ui.dialog.FontDownloadDialog;
import app.ui.dialog.FontProgressListener;
import model.SoundItem;

/**
 * A list row's click: each constructor fixes kind to the adapter type in target, with the row's
 * position and item, and onClick hands them to that adapter's listener.
 */
public final class PositionClickListener implements View.OnClickListener {
    /**
     * Ranges over 0 to 7 and is set only by the constructors; 7 is handled by the switch's default
     * branch.
     */
    public final int kind;
    public final Object target;
    public final int position;
    /**
     * Case 0 never reads item, so the holder passed for kind 0 is only stored.
     */
    public final Object item;

    public PositionClickListener(BaseLocalTxtAdapter adapter, int position, Object holder) {
        this(0, adapter, position, holder);
    }

    public PositionClickListener(LoadFontAdapter adapter, int position, LoadFont font) {
        this(1, adapter, position, font);
    }

    public PositionClickListener(ModifySaveAdapter adapter, int position, QdBook book) {
        this(2, adapter, position, book);
    }

    /**
     * OfSearchAdapter and QdInfoAdapter take the item before the position, unlike the other
     * constructors; the private constructor puts the arguments back in the common order.
     */
    public PositionClickListener(OfSearchAdapter adapter, SearBook book, int position) {
        this(3, adapter, position, book);
    }

    public PositionClickListener(QdInfoAdapter adapter, CharDetail chapter, int position) {
        this(4, adapter, position, chapter);
    }

    public PositionClickListener(QdPafersAdapter adapter, int position, QdPafers paper) {
        this(5, adapter, position, paper);
    }

    public PositionClickListener(QdTsTtsAdapter adapter, int position, SoundItem sound) {
        this(6, adapter, position, sound);
    }

    public PositionClickListener(TsTimerAdapter adapter, int position, SoundItem timer) {
        this(7, adapter, position, timer);
    }

    /**
     * Kept private so a kind can only be paired with its adapter type through the typed
     * constructors above.
     */
    private PositionClickListener(int kind, Object target, int position, Object item) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                BaseLocalTxtAdapter adapter = (BaseLocalTxtAdapter) target;
                // Only this case checks for a null listener; with none set, the tap does nothing.
                if (adapter.onItemClickListener != null) {
                    adapter.onItemClickListener.onItemClick(view, position);
                }
                break;
            }
            case 1: {
                // A downloaded font becomes the reading font; any other starts its download.
                LoadFontAdapter adapter = (LoadFontAdapter) target;
                LoadFont font = (LoadFont) item;
                // Relies on a chain of casts: the adapter's listener must be the font dialog, and
                // the dialog's callback a ViewEventDispatcher whose target is the page theme.
                FontDownloadDialog dialog = (FontDownloadDialog) adapter.listener;
                if (font.isDownload) {
                    // Saves the font path as the reading font, moves the list's selection to this
                    // row, then tells the theme's listener that the page style changed.
                    QiDianConfig.getInstance().setReadBookFont(font.desPath);
                    adapter.selectPosition(position);
                    ((QdPageTheme) ((ViewEventDispatcher) dialog.callback).target).listener.onPageStyleChanged();
                } else {
                    // The progress listener carries the dialog, the font and this row's position
                    // through the download.
                    RemoteFont.getRemoteFont().loadFt(new FontProgressListener(dialog, font, position), font);
                }
                break;
            }
            case 2: {
                ModifySaveAdapter adapter = (ModifySaveAdapter) target;
                QdBook book = (QdBook) item;
                // Toggles the flag on the book object itself, redraws only this row and then
                // reports the count, e.g. with two books checked, tapping an unchecked one reports
                // three.
                book.check = !book.check;
                adapter.notifyItemChanged(position);
                // Unlike case 0, there is no null check here, so the adapter must already have a
                // listener.
                adapter.listener.updateSelectedCount(adapter.getCheckedCount());
                break;
            }
            case 3:
                ((OfSearchAdapter) target).listener.onSearchResult((SearBook) item, position);
                break;
            case 4:
                ((QdInfoAdapter) target).listener.onChapterClick((CharDetail) item, position);
                break;
            case 5: {
                QdPafersAdapter adapter = (QdPafersAdapter) target;
                QdPageTheme theme = (QdPageTheme) adapter.listener;
                // The order is list selection, then the config index, then the listener; the row
                // position doubles as the paper index stored in the config.
                adapter.selectItem(position);
                theme.config.setTextDrawableIndex(position);
                theme.listener.onPaperSelected(position, (QdPafers) item);
                break;
            }
            case 6:
                ((QdTsTtsAdapter) target).listener.onTabSelected(position, (SoundItem) item);
                break;
            default:
                ((TsTimerAdapter) target).listener.onTabSelected(position, (SoundItem) item);
                break;
        }
    }
}
