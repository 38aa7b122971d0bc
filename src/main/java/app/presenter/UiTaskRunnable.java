/*
 * Carries one small job together with the object it acts on. Which job it is depends on the
 * constructor that built it. run switches on the stored type and casts payload back to the
 * matching class. Each constructor fixes one type from 0 to 8, so the payload always matches its
 * case. Jobs include resetting a reader's chapters, saving a chapter list, starting the next font
 * download, reshowing a TtsQuitDialog and loading saved books. The work runs on whichever thread
 * runs the instance; type 4 posts its result to the main handler.
 */
package app.presenter;

import android.app.Activity;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.fontgetter.IFont;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.pagecore.pagercontent.PageLoader;
import com.jaltelio.novelmax.pagecore.pagetoole.QdPageCont;
import com.jaltelio.novelmax.service.FtGotService;
import com.jaltelio.novelmax.ui.activity.MainActivity;
import com.jaltelio.novelmax.ui.activity.ModifySaveActivity;
import com.jaltelio.novelmax.ui.fragment.FlMainMiniFragment;
import com.jaltelio.novelmax.ui.fragment.QdSaveFragment;
import com.jaltelio.novelmax.views.QdTsLayout;
import com.tradplus.ads.base.network.BaseHttpRequest;

import java.util.List;
import java.util.Objects;

import app.book.BookCacheManager;
import app.book.ReaderHelper;
import db.BookStore;
import app.ui.dialog.TtsQuitDialog;
import app.util.CurrentBookHolder;
import app.util.MainHandler;
import app.util.UiUtils;

/**
 * Runnable that runs one of several tasks chosen by type; payload is the task's target.
 */
public final class UiTaskRunnable implements Runnable {
    /**
     * Set only by the constructors, to a value from 0 to 8.
     */
    public final int type;
    public final Object payload;

    @Override
    public void run() {
        switch (type) {
            case 0: {
                // Caches are cleared first; loadChapters then refetches the list, or for a native
                // book redelivers the current one.
                ReaderPresenter p = (ReaderPresenter) payload;
                QdPageCont.deleteChapterCache(p.book._id);
                BookCacheManager.updateBook(p.book);
                BookCacheManager.clearBookCache(p.book._id);
                p.loadChapters();
                break;
            }
            case 1: {
                // The whole list is written in one transaction, replacing rows that already exist.
                BookStore.getInstance().chapterDao.insertOrReplaceInTx((List) payload);
                break;
            }
            case 2: {
                FtGotService s = (FtGotService) payload;
                // With no fonts the service stops. Otherwise, and only when the service is idle,
                // the first font not yet saved starts on the service scheduler, so only one font
                // starts per run.
                if (s.fonts.size() == 0) {
                    s.finishService();
                } else if (s.isIdle()) {
                    for (int i = 0; i < s.fonts.size(); i++) {
                        IFont font = s.fonts.valueAt(i);
                        if (!font.isFontSave()) {
                            font.beginFont(s.scheduler);
                            break;
                        }
                    }
                }
                break;
            }
            case 3: {
                MainActivity ac = (MainActivity) payload;
                // fromWhere is cleared first, so the dialog check runs once each time the flag is
                // set.
                if (ac.fromWhere && !ac.isFinishing()) {
                    ac.fromWhere = false;
                    ReaderHelper helper = ReaderHelper.getInstance();
                    Objects.requireNonNull(helper);
                    if (ac.isFinishing()) {
                        return;
                    }
                    // Any exception in the dialog work is caught and ignored.
                    try {
                        if (helper.payload == null) {
                            return;
                        }
                        TtsQuitDialog ttsQuitDialog = (TtsQuitDialog) helper.payload;
                        Objects.requireNonNull(ttsQuitDialog);
                        Activity activity = ttsQuitDialog.activity;
                        // Activity class names are compared. A dialog built for the same kind of
                        // activity is reshown unless it is already showing; otherwise helper
                        // builds a new one for the current book.
                        boolean isSamePage = activity != null ? activity.getLocalClassName().equals(ac.getLocalClassName()) : false;
                        if (isSamePage) {
                            if (((TtsQuitDialog) helper.payload).isShowing() || ac.isFinishing()) {
                                return;
                            }
                            ((TtsQuitDialog) helper.payload).layout.setIsInitTs(true);
                            ((TtsQuitDialog) helper.payload).show();
                        } else {
                            QdBook book = (QdBook) CurrentBookHolder.getInstance().current;
                            if (book == null) {
                                return;
                            }
                            helper.showDialog(book, ac);
                        }
                    } catch (Exception ignored) {
                    }
                }
                break;
            }
            case 4: {
                ModifySaveActivity activity = (ModifySaveActivity) payload;
                Objects.requireNonNull(activity);
                // Books load on the thread running this job; a BookDataTask holding the activity
                // and the list is then posted to the main handler.
                List<QdBook> localData = BookCacheManager.loadBooks();
                BookDataTask ui = new BookDataTask(activity, localData);
                MainHandler.handler.post(ui);
                break;
            }
            case 5: {
                FlMainMiniFragment f = (FlMainMiniFragment) payload;
                f.updateTagSelection(f.tvMiniTag1);
                break;
            }
            case 6: {
                QdSaveFragment f = (QdSaveFragment) payload;
                // The toast text is txt_toast_add formatted with the fragment's importCount.
                UiUtils.showToastText(String.format(f.getString(R.string.txt_toast_add), f.importCount));
                break;
            }
            case 7: {
                PageLoader pl = ((QdTsLayout) payload).pageLoader;
                // Nothing happens when the layout has no page loader yet.
                if (pl == null) {
                    return;
                }
                pl.noAnimationToNextPage();
                break;
            }
            // Type 8 uses the default branch; no constructor sets any other value.
            case 8:
            default:
                BaseHttpRequest.a((BaseHttpRequest) payload);
                break;
        }
    }

    /**
     * Each constructor pairs one payload class with the case in run that casts to it.
     */
    public UiTaskRunnable(ReaderPresenter p) {
        this.type = 0;
        this.payload = p;
    }

    public UiTaskRunnable(List chapters) {
        this.type = 1;
        this.payload = chapters;
    }

    public UiTaskRunnable(FtGotService s) {
        this.type = 2;
        this.payload = s;
    }

    public UiTaskRunnable(MainActivity ac) {
        this.type = 3;
        this.payload = ac;
    }

    public UiTaskRunnable(ModifySaveActivity activity) {
        this.type = 4;
        this.payload = activity;
    }

    public UiTaskRunnable(FlMainMiniFragment f) {
        this.type = 5;
        this.payload = f;
    }

    public UiTaskRunnable(QdSaveFragment f) {
        this.type = 6;
        this.payload = f;
    }

    public UiTaskRunnable(QdTsLayout obj) {
        this.type = 7;
        this.payload = obj;
    }

    public UiTaskRunnable(BaseHttpRequest r) {
        this.type = 8;
        this.payload = r;
    }
}
