/*
 * Drives the reader screen: it finds the book named in the launch Intent, gets its chapter list
 * from local storage or the network, and hands both to the view. loadBook leads to initBook, which
 * takes one of three paths. It clears the book's caches in the background and then reloads,
 * refetches when the book has an update or no local chapters, or delivers the local list directly.
 * loadChapters numbers and links fetched chapters and passes them to setChapters, which saves them
 * in the background. detachView disposes the network subscriptions.
 */
package app.presenter;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.application.QiDianApp;
import com.jaltelio.novelmax.netdata.Mark;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.netdata.chars.ChapterParent;
import com.jaltelio.novelmax.pagecore.CharDetail;
import com.jaltelio.novelmax.pagecore.pagetoole.PageTarget;
import com.jaltelio.novelmax.pagecore.pagetoole.QdPageCont;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import app.base.BasePresenterImpl;
import app.book.BookCacheManager;
import app.book.BookTask;
import contract.ReaderBasePresenter;
import contract.ReaderView;
import db.BookStore;
import app.disposable.DisposableContainer;
import io.reactivex.disposables.Disposable;
import core.scheduler.MainSchedulers;
import app.net.FontTask;
import app.net.ObserverBase;
import app.net.RankApi;
import app.task.RunnableTask;
import app.util.MainHandler;
import app.util.UiUtils;

/**
 * 阅读页面 Presenter
 * 持有 QdBook 和章节列表
 */
public class ReaderPresenter extends BasePresenterImpl<ReaderView> implements ReaderBasePresenter {

    public QdBook book;
    public List<CharDetail> chapters = new ArrayList<>();

    @Override
    public void loadBook(Intent intent) {
        // The extra is a key into PageTarget, not the book itself; with no key, any book that
        // setBook stored earlier is used instead.
        String bookKey = intent.getStringExtra("KEY_OF_BGK");
        if (!TextUtils.isEmpty(bookKey)) {
            this.book = (QdBook) PageTarget.getInstance().getExtras(bookKey);
            // onBookChanged is called even when the lookup returns null.
            view.onBookChanged(this.book);
        }
        if (this.book != null) {
            initBook();
        }
    }

    @Override
    public void initBook() {
        // Needs a non-null book; loadBook calls this only after that check.
        chapters = QdPageCont.getLocalChapters(book._id);
        boolean bookDownload = BookCacheManager.isSaved(book._id);
        view.onSubscribeChange(bookDownload);
        view.onToast(book.bookName);
        QdPageCont.getReadTimer(book);
        if (book != null) {
            MainHandler.execute(new BookTask(book, 0));
        }
        //是否需要清空缓存
        if (book.clearCacheFlag) {
            // Type 0 deletes the chapter and book caches off the main thread and then calls
            // loadChapters, so loading restarts after the clear.
            AsyncTask.execute(new UiTaskRunnable(this));
        } else {
            //书籍有更新或本地无章节时重新加载
            if (book.bookHasUpdate || (chapters == null || chapters.isEmpty())) {
                loadChapters();
            } else {
                // realSize is set from the local chapter count when no reload is needed.
                book.realSize = chapters.size();
                view.onBookLoaded(book, chapters);
            }
        }
    }

    public void loadChapters() {
        // Native books have no server chapter list, so the current list is delivered as it is.
        if (book.isBookNative) {
            view.onBookLoaded(book, chapters);
            return;
        }
        new RankApi().fetchChapters(book._id)
                .subscribeOn(Schedulers.io())
                .observeOn(MainSchedulers.getMainScheduler())
                .subscribe(new ObserverBase() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure an existing list is still shown; with none, the view is told
                        // to show loading.
                        if (chapters == null || chapters.isEmpty()) {
                            view.showLoading();
                        } else {
                            view.onBookLoaded(book, chapters);
                        }
                    }

                    @Override
                    public void onNext(Object obj) {
                        ChapterParent parent = (ChapterParent) obj;
                        // A reply without data is ignored entirely. A reply with data but ok false
                        // still uses the data, after a toast with the server message, or with the
                        // ser_error string when the message is empty.
                        if (parent.data != null) {
                            if (!parent.ok) {
                                UiUtils.showToastText(TextUtils.isEmpty(parent.msg)
                                        ? QiDianApp.getAppString(R.string.ser_error)
                                        : parent.msg);
                            }
                            // The field is replaced even when the new list is null or empty; that
                            // case ends in showLoading below.
                            chapters = parent.data.chapters;
                            if (chapters != null && !chapters.isEmpty()) {
                                book.realSize = chapters.size();
                                // Each chapter gets the book id, its position and a full link. For
                                // example, chapterUrl "u/" and l "7" give "u/7".
                                for (int i = 0; i < chapters.size(); i++) {
                                    CharDetail chapter = chapters.get(i);
                                    chapter.setId(book._id);
                                    chapter.setCurrIndex(i);
                                    chapter.link = parent.data.chapterUrl + chapter.l;
                                }
                                // Clearing both flags keeps the next initBook from clearing the
                                // cache or refetching.
                                book.bookHasUpdate = false;
                                book.clearCacheFlag = false;
                                setChapters(chapters);
                                // Without a book name the list is stored, but the view is sent to
                                // loading instead of onBookLoaded.
                                if (book != null && !TextUtils.isEmpty(book.bookName)) {
                                    view.onBookLoaded(book, chapters);
                                    return;
                                }
                            }
                            view.showLoading();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void clearCache() {
        if (book != null) {
            // Runs only when a book is present; the task itself is not given the book.
            AsyncTask.execute(RunnableTask.ACTION_POST_EVENT);
        }
    }

    @Override
    public void setBook(QdBook book) {
        this.book = book;
    }

    @Override
    public QdBook getBook() {
        return book;
    }

    @Override
    public List<CharDetail> getChapters() {
        return chapters;
    }

    @Override
    public void setChapters(List<CharDetail> chapters) {
        this.chapters = chapters;
        // Type 1 writes the list to the chapter table on a background thread.
        AsyncTask.execute(new UiTaskRunnable(chapters));
        // Only native books get onCharsLoaded here; online books reach the view through
        // onBookLoaded in loadChapters.
        if (book.isBookNative) {
            view.onCharsLoaded(chapters);
        }
    }

    @Override
    public int getChapterCount() {
        // A null list counts as zero chapters.
        return chapters == null ? 0 : chapters.size();
    }

    @Override
    public void downloadChapters(int startIndex, int count) {
        // The toast appears even when there is no book and no download starts.
        UiUtils.showToastRes(R.string.begin_down);
        FontTask task = new FontTask(this, startIndex, count);
        if (book != null) {
            AsyncTask.execute(new BookDataTask(this, task));
        }
    }

    @Override
    public void addToShelf(final LoadCallback callback) {
        if (book != null) {
            // With no book the callback is never called.
            AsyncTask.execute(new BookDataTask(this, callback));
        }
    }

    @Override
    public void saveMark(Mark mark) {
        // Runs on the calling thread, as does deleteMark.
        BookStore.getInstance().markDao.insertOrReplace(mark);
    }

    @Override
    public void deleteMark(Mark mark) {
        BookStore.getInstance().markDao.delete(mark);
    }

    @Override
    public void detachView() {
        // Cancels any chapter request started by loadChapters.
        disposables.dispose();
    }

    /**
     * Passed by addToShelf to BookDataTask, which receives it along with the presenter.
     */
    public interface LoadCallback {
        void onDone();
    }

    /**
     * Declared last but initialized with the other fields before any method runs.
     */
    public DisposableContainer disposables = new DisposableContainer();
}
