/*
 * Runs one book-history job on whatever thread executes it. Action 0 saves the book into the
 * reading history after trimming the sorted list, then posts a HistoryChangedEvent; any other
 * action clears the cached content for the book's _id.
 */
package app.book;

import com.jaltelio.novelmax.netdata.QdBook;

import java.util.List;

import db.DbManager;
import event.HistoryChangedEvent;

import org.greenrobot.eventbus.EventBus;

public final class BookTask implements Runnable {
    public final QdBook book;
    public final int action;

    public BookTask(QdBook qdBook, int action) {
        this.action = action;
        this.book = qdBook;
    }

    @Override
    public final void run() {
        switch (action) {
        case 0:
            QdBook qdBook = this.book;
            // The list comes sorted by BookSorter, newest read first, so index 99 is the 100th
            // entry in that order.
            List<QdBook> sortedBooks = BookSorter.getSortedBooks();
            // Keeps the stored list at 100 books by dropping the 100th entry
            if (sortedBooks.size() >= 100) {
                QdBook qdBook2 = sortedBooks.get(99);
                if (qdBook2 != null) {
                    DbManager.getInstance().bookDao.delete(qdBook2);
                }
            }
            // insertOrReplace overwrites a row with the same key, so reading a book again updates
            // its row instead of adding a second one.
            DbManager.getInstance().bookDao.insertOrReplace(qdBook);
            // Posted only after the write, so subscribers that reload the history see the new row.
            EventBus.getDefault().post(new HistoryChangedEvent());
            break;
        case 1:
            BookCacheManager.clearBookCache(this.book._id);
            break;
        default:
            BookCacheManager.clearBookCache(this.book._id);
            break;
        }
    }
}
