/*
 * Merges a server's update records into the stored shelf books, then reloads the shelf and shows
 * it through its ShelfPresenter. For each record with a non-empty id, it finds the stored book by
 * id and updates its last chapter, update flag, times and chapter count. It may also reset the
 * book's position and cache, or queue a BookTask, and it writes the book back with
 * insertOrReplace. Records with an empty or unknown id are skipped.
 */
package app.presenter;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.book.BookTask;
import db.BookStore;
import app.net.ObserverBase;

import com.jaltelio.novelmax.gen.QdBookDao;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.netdata.SaveRefresh;
import com.jaltelio.novelmax.pagecore.pagetoole.DateController;

import app.book.BookCacheManager;

import java.util.List;

public class SaveRefreshObserver extends ObserverBase {
    public final ShelfPresenter shelfPresenter;
    /**
     * The books given to checkUpdate, shown again on failure.
     */
    public final List list;

    public SaveRefreshObserver(ShelfPresenter shelfPresenter, List list) {
        this.shelfPresenter = shelfPresenter;
        this.list = list;
    }

    @Override
    public void onError(@NonNull Throwable error) {
        // On failure the original list is shown only while the presenter's shelf is non-empty.
        if (shelfPresenter.shelfBooks != null && !shelfPresenter.shelfBooks.isEmpty()) {
            (shelfPresenter.view).showSaveList(this.list);
        }
    }

    @Override
    public void onNext(@NonNull Object onlineList) {
        for (SaveRefresh online : (List<SaveRefresh>) onlineList) {
            if (online != null) {
                if (TextUtils.isEmpty(online._id))
                    continue;
                QdBook findBook = BookStore.getInstance().bookDao.queryBuilder().where(QdBookDao.Properties._id.eq(online._id)).build().unique();
                if (findBook == null)
                    continue;
                findBook.setLastChapter(online.lastZj);
                if (DateController.isTimeUpdate(findBook.getLastTime(), online.upTime))
                    findBook.setBookHasUpdate(true);
                // A changed first time flags the book's cache for clearing. The local count uses
                // the real size unless it is 0: real size 0, chapter sum 120 and server count 100
                // give 120 > 100, so the position goes back to 0.
                if (DateController.isTimeUpdate(findBook.getFirstTime(), online.firstTime)) {
                    int localZJCount;
                    if (findBook.getRealSize() != 0) {
                        localZJCount = findBook.getRealSize();
                    } else {
                        localZJCount = findBook.getChapterSum();
                    }
                    if (localZJCount > online.zjCount)
                        findBook.setCurrChar(0);
                    findBook.setClearCacheFlag(true);
                }
                int localZJCount;
                if (findBook.getRealSize() != 0) {
                    localZJCount = findBook.getRealSize();
                } else {
                    localZJCount = findBook.getChapterSum();
                }
                // The same comparison is made for every matched book, whether or not the first
                // time changed, and a BookTask of kind 2 is queued on the AsyncTask executor.
                if (localZJCount > online.zjCount)
                    AsyncTask.execute(new BookTask(findBook, 2));
                // Empty server times keep the stored ones, but the chapter sum is set to the
                // server's count in every case.
                if (!TextUtils.isEmpty(online.upTime))
                    findBook.setLastTime(online.upTime);
                if (!TextUtils.isEmpty(online.firstTime))
                    findBook.setFirstTime(online.firstTime);
                findBook.setChapterSum(online.zjCount);
                BookStore.getInstance().bookDao.insertOrReplace(findBook);
            }
        }
        // Reloaded from storage so the shown shelf includes the writes above.
        this.shelfPresenter.shelfBooks = BookCacheManager.loadBooks();
        if (shelfPresenter.view != null) shelfPresenter.view.showSaveList(shelfPresenter.shelfBooks);
    }
}
