/*
 * Runnable meant to run off the main thread: the database query runs on the calling thread, and
 * only the adapter swap and redraw are posted to the main thread through MainHandler. Both the
 * choice of list and the choice of adapter come from kind's parity.
 */
package action;

import com.jaltelio.novelmax.lists.adapter.QdCFAdapter;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.ui.fragment.QdCFFragment;

import java.util.List;

import app.book.BookCacheManager;
import app.book.BookSorter;
import app.util.MainHandler;

/**
 * Loads one of the settings tab's book strips in the background and shows it on the main thread:
 * kinds 0 and 2 the reading history, 1 and 3 the shelf.
 */
public final class DataLoader implements Runnable {
    public final QdCFFragment fragment;
    public final int kind;

    public DataLoader(QdCFFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only parity counts, so any even kind reads the history; a negative odd kind gives -1,
        // which also picks the shelf.
        boolean history = kind % 2 == 0;
        List<QdBook> books = history ? BookSorter.getSortedBooks() : BookCacheManager.loadBooks();
        MainHandler.runOnUi(() -> {
            QdCFAdapter adapter = history ? fragment.adapter : fragment.adapterOne;
            // A null adapter means the fragment has none set when the post runs, and the loaded
            // list is then dropped.
            if (adapter != null) {
                adapter.books = books;
                adapter.notifyDataSetChanged();
            }
        });
    }
}
