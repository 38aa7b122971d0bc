package app.presenter;

import app.book.BookCacheManager;
import app.util.MainHandler;

import com.jaltelio.novelmax.netdata.QdBook;

import java.util.List;

public final class ShelfLoadTask implements Runnable {
    public final int kind;
    public final ShelfPresenter presenter;

    public ShelfLoadTask(ShelfPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // kind 0 loads the books, passes them on together with the presenter and asks the server
        // for their updates. kind 1 reloads and then posts kind 2. Any other value shows the
        // current shelfBooks without reloading.
        switch (kind) {
            case 0: {
                List<QdBook> list = presenter.shelfBooks = BookCacheManager.loadBooks();
                MainHandler.handler.post(new BookDataTask(presenter, list));
                presenter.checkUpdate(list);
                return;
            }
            case 1: {
                presenter.shelfBooks = BookCacheManager.loadBooks();
                // Display runs as a separate posted task instead of being called here.
                MainHandler.handler.post(new ShelfLoadTask(presenter, 2));
                return;
            }
            default:
                presenter.view.showSaveList(presenter.shelfBooks);
        }
    }
}
