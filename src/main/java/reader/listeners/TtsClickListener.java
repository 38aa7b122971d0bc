/*
 * Handles clicks on the text-to-speech control view, choosing the action by a fixed mode. Chapter
 * skips, the info page, quitting and saving reach the QdTsLayout by casting ttsView.listener. The
 * timer, speed, TtsSelectDialog and chapter-list dialogs are built here, wired to callbacks and
 * stored on the view or layout before they are shown. Play/pause flips the view's state first and
 * then sends that state to QdTsService. Quitting marks the book finished, closes the quit dialog's
 * activity when it is a reader activity, and starts the reader again for the book.
 */
package reader.listeners;

import android.view.View;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.fontgetter.ViewEventDispatcher;
import com.jaltelio.novelmax.lists.adapter.QiDianCharAdapter;
import com.jaltelio.novelmax.lists.adapter.TsTimerAdapter;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.pagecore.CharDetail;
import com.jaltelio.novelmax.qdpageconfig.QdTsTtsView;
import com.jaltelio.novelmax.service.QdTsService;
import com.jaltelio.novelmax.ui.activity.QiDianActivity;
import com.jaltelio.novelmax.ui.activity.QiDianInfoActivity;
import com.jaltelio.novelmax.views.QdTsLayout;

import java.util.ArrayList;
import java.util.List;

import ads.AdManager;
import app.book.TtsController;
import app.ui.dialog.ActionDialog;
import app.ui.dialog.ChapterListDialog;
import app.ui.dialog.TimerDialog;
import app.ui.dialog.TtsQuitDialog;
import app.ui.dialog.TtsSelectDialog;
import app.ui.dialog.TtsSpeedDialog;
import tts.SaveCallback;
import model.SoundItem;

public final class TtsClickListener implements View.OnClickListener {

    /**
     * Fixed action selector: modes 0 to 8 are distinct actions, and any other value opens
     * TtsSelectDialog.
     */
    public final int mode;
    public final QdTsTtsView ttsView;

    public TtsClickListener(final QdTsTtsView _ttsView, int _mode) {
        this.mode = _mode;
        switch (mode) {
            default:
                this.ttsView = _ttsView;
        }
    }

    @Override
    public final void onClick(final View view) {
        final QdTsLayout layout;
        final List<CharDetail> list;
        int size;
        switch (mode) {
            case 0:
                layout = (QdTsLayout) ttsView.listener;
                // A skip needs a loader and a book; otherwise the click does nothing.
                if (layout.pageLoader != null && layout.chapterState.book != null) {
                    layout.pageLoader.skipPreChapter();
                }
                break;
            case 1:
                layout = (QdTsLayout) ttsView.listener;
                if (layout.pageLoader != null && layout.chapterState.book != null) {
                    layout.pageLoader.skipNextChapter();
                }
                break;
            case 2:
                // The flag is flipped first so sendPause receives the new state, e.g. playing true
                // becomes false and false is sent.
                ttsView.setPlaying(!ttsView.playing);
                QdTsService.sendPause(((QdTsLayout) ttsView.listener).getContext(), ttsView.playing);
                break;
            case 3:
                // Needs both a listener and a book; otherwise nothing opens.
                if (ttsView.listener != null) {
                    layout = (QdTsLayout) ttsView.listener;
                    if (layout.book != null) {
                        QiDianInfoActivity.start(layout.getContext(), layout.book._id);
                    }
                }
                break;
            case 4:
                layout = (QdTsLayout) ttsView.listener;
                // Resets the timer label and refreshes the page UI before leaving.
                layout.ttsView.timeText.setText(R.string.read_quit_time);
                layout.pageLoader.refreshUi();
                // For long text the progress index restarts at 0 and the service is told to reset
                // its time.
                if (TtsController.longText) {
                    TtsController.progressIndex = 0;
                    QdTsService.sendResetTime(layout.getContext());
                }
                // 退出听书
                final TtsQuitDialog quit = (TtsQuitDialog) layout.tsListener;
                // layout.tsListener must be a TtsQuitDialog; the book is marked finished before
                // any activity is closed.
                quit.layout.bookFinished = true;
                if (quit.activity != null && quit.activity instanceof QiDianActivity) {
                    quit.activity.finish();
                }
                // The dialog is dismissed before the reader is started, and again afterwards when
                // an activity exists.
                quit.dismiss();
                if (quit.activity != null) {
                    QiDianActivity.startReader(quit.activity, quit.book);
                    quit.dismiss();
                }
                break;
            case 5:
                // 保存听书
                layout = (QdTsLayout) ttsView.listener;
                // The value passed to SaveCallback is the chapter count minus one, e.g. 20
                // chapters give 19, and a null list gives -1.
                list = layout.chapterState.chapters;
                if (list != null) {
                    size = list.size();
                } else {
                    size = 0;
                }
                size -= 1;
                AdManager.getInstance().showInterstitialAlways(layout.activity);
                final ActionDialog dialog = new ActionDialog(layout.getContext());
                dialog.setTitleRes(R.string.qd_save_read_bk);
                dialog.contentView.setText(R.string.qd_fdialog_save_desc);
                // The save itself runs in SaveCallback only when the dialog is confirmed.
                dialog.setConfirmListener(new SaveCallback(layout, size));
                dialog.show();
                break;
            case 6:
                // 定时听书
                final ArrayList<SoundItem> items = new ArrayList<>();
                final String[] paramNames = ttsView.getResources().getStringArray(R.array.TsSoundTimer);
                // Builds one timer option per string-array entry; the entry whose index equals
                // ttsView.ttsSpeed is marked selected, e.g. 2 selects the third.
                for (int i = 0; i < paramNames.length; i++) {
                    items.add(new SoundItem(paramNames[i], ttsView.ttsSpeed == i));
                }
                final TimerDialog _dialog = new TimerDialog(ttsView.getContext());
                _dialog.listener = new TtsDialogCallbacks(ttsView, 1);
                final TsTimerAdapter adapter = new TsTimerAdapter(_dialog);
                adapter.items = items;
                _dialog.recyclerView.setAdapter(adapter);
                _dialog.titleView.setText(R.string.timer_to_exit);
                ttsView.timerDialog = _dialog;
                _dialog.show();
                break;
            case 7:
                // 听书语速
                final TtsSpeedDialog _speed = new TtsSpeedDialog(ttsView.getContext());
                _speed.listener = new TtsDialogCallbacks(ttsView, 0);
                ttsView.speedDialog = _speed;
                _speed.show();
                break;
            case 8:
                // 听书目录
                layout = (QdTsLayout) ttsView.listener;
                // Requires a book and chapter state; the adapter is put in playing mode and uses
                // the layout's chapter list.
                if (layout.book != null && layout.chapterState != null) {
                    final ChapterListDialog catalog = new ChapterListDialog(layout.getContext());
                    list = layout.chapterState.chapters;
                    final ViewEventDispatcher dispatcher = new ViewEventDispatcher(layout);
                    final QdBook book = layout.book;
                    final QiDianCharAdapter charAdapter = new QiDianCharAdapter(dispatcher, catalog.getContext());
                    catalog.recycler.setAdapter(charAdapter);
                    charAdapter.playing = true;
                    charAdapter.book = book;
                    charAdapter.chars = list;
                    charAdapter.notifyDataSetChanged();
                    // The title shows the chapter number counted from 1, while the highlight and
                    // scroll use the index from 0, e.g. index 4 shows 5.
                    catalog.titleView.setText(String.format(catalog.getContext().getResources().getString(R.string.curr_is_char), book.getCurrChar() + 1));
                    size = book.getCurrChar();
                    charAdapter.setCurrentIndex(size);
                    catalog.layoutManager.scrollToPositionWithOffset(size, 0);
                    catalog.headerView.setText(book.bookName);
                    layout.menuDialog = catalog;
                    catalog.show();
                }
                break;
            default:
                // Any mode above 8 lands here; the dialog shares the view's listener and is kept
                // on ttsView.voiceDialog.
                final TtsSelectDialog background = new TtsSelectDialog(ttsView.getContext());
                background.listener = ttsView.listener;
                ttsView.voiceDialog = background;
                background.show();
        }
    }

}
