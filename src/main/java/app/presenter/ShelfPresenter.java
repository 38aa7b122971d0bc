/*
 * Holds the shelf's book list and drives its loading. loadSaves and refreshSaves post
 * ShelfLoadTask runs that reload shelfBooks from local storage. Only loadSaves goes on to
 * checkUpdate, which asks the server about online books and hands the response to
 * SaveRefreshObserver.
 */
package app.presenter;

import android.text.TextUtils;

import com.jaltelio.novelmax.netdata.QdBook;

import java.util.ArrayList;
import java.util.List;

import app.base.BasePresenterImpl;
import app.config.DefaultSortOrder;
import app.contract.SaveLoader;
import app.contract.SaveView;
import app.net.BookApi;
import app.net.RankApi;
import app.util.MainHandler;
import core.scheduler.MainSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShelfPresenter extends BasePresenterImpl<SaveView> implements SaveLoader {
    /**
     * Starts empty and is replaced by each reload.
     */
    public List<QdBook> shelfBooks = new ArrayList<>();

    @Override
    public void detach() {
    }

    @Override
    public void loadSaves() {
        // Kind 0 loads the books, passes them on and checks for updates.
        MainHandler.post(new ShelfLoadTask(this, 0));
    }

    @Override
    public void refreshSaves() {
        // Kind 1 reloads and then shows the shelf, without asking the server.
        MainHandler.post(new ShelfLoadTask(this, 1));
    }

    /**
     * Asks the server for the latest chapters of the online books in list; SaveRefreshObserver
     * stores them and shows the shelf again.
     */
    public void checkUpdate(List<QdBook> list) {
        List<String> ids = new ArrayList<>();
        for (QdBook book : list) {
            // Native books and books without an id are left out. If none remain, no request is
            // made.
            if (!book.isBookNative && !TextUtils.isEmpty(book._id)) {
                ids.add(book._id);
            }
        }
        if (ids.isEmpty()) {
            return;
        }
        new RankApi().createRetrofit("https://www.bookserver.example")
                .create(BookApi.class)
                .checkNew("update", TextUtils.join(",", ids), DefaultSortOrder.current)
                .subscribeOn(Schedulers.io())
                .observeOn(MainSchedulers.getMainScheduler())
                .subscribe(new SaveRefreshObserver(this, list));
    }

}
