/*
 * Loads a small category list and a small ranking and passes each to a MiniBookView. The category
 * list keeps its last result as a fallback for failures. The ranking keeps nothing and ignores
 * failures. detach does nothing.
 */
package app.presenter;

import androidx.annotation.NonNull;

import app.base.BasePresenterImpl;
import contract.IMiniBookPresenter;
import contract.MiniBookView;
import app.net.JsonListSource;
import app.net.ObserverBase;
import app.net.ResourceLoader;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import com.jaltelio.novelmax.netdata.fl.BookMiniFl;
import com.jaltelio.novelmax.netdata.minirank.BookMiniRank;

import core.scheduler.MainSchedulers;

public class MiniBookPresenter extends BasePresenterImpl<MiniBookView> implements IMiniBookPresenter {
    public BookMiniFl miniBook;

    @Override
    public void detach() {
    }

    @Override
    public void loadMiniBook(int type) {
        // The source is the fixed ResourceLoader.MINI_FL, so the type argument is not used here.
        Observable.create(ResourceLoader.MINI_FL)
                .subscribeOn(Schedulers.io())
                .observeOn(MainSchedulers.getMainScheduler())
                .subscribe(new ObserverBase() {

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // With no earlier result the view gets the empty state; otherwise it gets
                        // the earlier list again.
                        if (miniBook == null) {
                            view.onDataEmpty();
                        } else {
                            view.onMiniFlLoaded(miniBook);
                        }
                    }

                    @Override
                    public void onNext(@NonNull Object objectMiniBook) {
                        BookMiniFl bookMiniFl = (BookMiniFl) objectMiniBook;
                        // Stored even when null, and a failure after a null result then shows the
                        // empty state.
                        miniBook = bookMiniFl;
                        view.onMiniFlLoaded(miniBook);
                    }
                });
    }

    @Override
    public void loadMiniRank(int type) {
        Observable.create(new JsonListSource(type, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(MainSchedulers.getMainScheduler())
                .subscribe(new ObserverBase() {

                    // Failures are swallowed, and the view gets no callback.
                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onNext(@NonNull Object objectMiniRank) {
                        // Passed on as received, with no null check, and not kept.
                        BookMiniRank bookMiniRank = (BookMiniRank) objectMiniRank;
                        view.onMiniRankLoaded(bookMiniRank);
                    }
                });
    }

}
