/*
 * Fetches a mini rank list for a category and sort type and passes it to the view.
 */
package app.presenter;

import androidx.annotation.NonNull;

import com.jaltelio.novelmax.netdata.minirank.MiniRankList;

import io.reactivex.schedulers.Schedulers;
import app.base.BasePresenterImpl;
import contract.MiniRankContract;
import contract.MiniRankView;
import core.scheduler.MainSchedulers;
import app.net.FontTask;
import app.net.ObserverBase;
import app.net.RankApi;
import io.reactivex.Observable;

/**
 * 迷你排行榜 Presenter
 * 加载排行榜列表并交给 View 展示
 */
public class MiniRankPresenter extends BasePresenterImpl<MiniRankView> implements MiniRankContract {

    @Override
    public void loadMiniRank(int categoryId, int sortType) {
        RankApi api = new RankApi();
        // FontTask, given the api and both arguments, produces the list; it runs on an io thread
        // and the view is called on the main scheduler.
        Observable.create(new FontTask(api, categoryId, sortType))
                .subscribeOn(Schedulers.io())
                .observeOn(MainSchedulers.getMainScheduler())
                .subscribe(new ObserverBase() {
                    // Errors are dropped, so the view gets no call when the fetch fails.
                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onNext(@NonNull Object obj) {
                        MiniRankList data = (MiniRankList) obj;
                        view.showRankList(data);
                    }
                });
    }

    /**
     * The presenter keeps no subscriptions, so detach has nothing to release.
     */
    @Override
    public void detach() {

    }
}
