/*
 * Shows the presenter's detailList if it has books, but only when the load was not forced and the
 * page is that presenter's first page. kind selects the presenter type and which view method is
 * called.
 */
package app.presenter;

import com.jaltelio.novelmax.netdata.fl.FlDetailBook;
import com.jaltelio.novelmax.netdata.fl.FlDetailList;

import java.util.List;

// Shows a cached first page while the network request is running.
public final class DetailNotifyTask implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Holds the force flag given to loadBookList, so a forced load skips showing the cached list.
     */
    public final boolean fromCache;
    public final int page;

    public DetailNotifyTask(BookDetailPresenter presenter, boolean fromCache, int page) {
        this.kind = 0;
        this.target = presenter;
        this.fromCache = fromCache;
        this.page = page;
    }

    public DetailNotifyTask(FlDetailPresenter presenter, boolean fromCache, int page) {
        this.kind = 1;
        this.target = presenter;
        this.fromCache = fromCache;
        this.page = page;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                BookDetailPresenter presenter = (BookDetailPresenter) target;
                // For BookDetailPresenter the first page is page 1.
                if (!fromCache && page == 1) {
                    FlDetailList list = presenter.detailList;
                    if (list != null) {
                        List<FlDetailBook> books = list.books;
                        if (books != null && !books.isEmpty()) {
                            // true marks the list as a first page to the view.
                            presenter.view.showList(presenter.detailList, true);
                        }
                    }
                }
                return;
            }
            default: {
                FlDetailPresenter presenter = (FlDetailPresenter) target;
                // For FlDetailPresenter the check is page == 0, so a page of 1 from that presenter
                // shows nothing here.
                if (!fromCache && page == 0) {
                    FlDetailList list = presenter.detailList;
                    if (list != null) {
                        List<FlDetailBook> books = list.books;
                        if (books != null && !books.isEmpty()) {
                            presenter.view.showDetailList(presenter.detailList, true);
                        }
                    }
                }
                return;
            }
        }
    }
}
