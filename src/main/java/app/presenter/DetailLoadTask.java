/*
 * Loads the cached list for key into one of two presenter types, told apart by kind, and posts a
 * DetailNotifyTask that may show it. The refresh and page values pass through unchanged.
 */
package app.presenter;

import app.util.MainHandler;
import app.util.ObjectDiskCache;

import com.jaltelio.novelmax.application.QiDianApp;
import com.jaltelio.novelmax.netdata.fl.FlDetailList;

// Reads a cached list in the background and hands it to the main thread.
public final class DetailLoadTask implements Runnable {
    /**
     * 0 for BookDetailPresenter and 1 for FlDetailPresenter. run treats any value other than 0 as
     * the second type.
     */
    public final int kind;
    public final Object target;
    public final String key;
    public final boolean refresh;
    public final int page;

    public DetailLoadTask(BookDetailPresenter presenter, String key, boolean refresh, int page) {
        this.kind = 0;
        this.target = presenter;
        this.key = key;
        this.refresh = refresh;
        this.page = page;
    }

    public DetailLoadTask(FlDetailPresenter presenter, String key, boolean refresh, int page) {
        this.kind = 1;
        this.target = presenter;
        this.key = key;
        this.refresh = refresh;
        this.page = page;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                BookDetailPresenter presenter = (BookDetailPresenter) target;
                // Whatever detailList held is replaced, including a network result that had
                // already arrived.
                presenter.detailList = (FlDetailList) ObjectDiskCache.getInstance(QiDianApp.instance).readObject(key);
                MainHandler.handler.post(new DetailNotifyTask(presenter, refresh, page));
                return;
            }
            default: {
                FlDetailPresenter presenter = (FlDetailPresenter) target;
                presenter.detailList = (FlDetailList) ObjectDiskCache.getInstance(QiDianApp.instance).readObject(key);
                MainHandler.handler.post(new DetailNotifyTask(presenter, refresh, page));
                return;
            }
        }
    }
}
