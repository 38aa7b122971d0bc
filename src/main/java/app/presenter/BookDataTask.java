/*
 * Each constructor fixes a kind and keeps its two arguments as the untyped target and value, and
 * run casts them back by kind. So the kind a constructor sets must match the branch that reads it,
 * or the casts fail. The poster picks the thread: kinds 2 and 3 do storage work, while 0, 1 and 4
 * touch views. Kind 3 hands its result back by posting its callback to the main handler.
 */
package app.presenter;

import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.pagecore.CharDetail;
import com.jaltelio.novelmax.pagecore.CharRoot;
import com.jaltelio.novelmax.pagecore.pagetoole.QdPageCont;
import com.jaltelio.novelmax.ui.activity.ModifySaveActivity;
import com.jaltelio.novelmax.ui.activity.QiDianActivity;

import java.util.List;

import app.book.BookCacheManager;
import app.util.MainHandler;
import db.BookStore;
import contract.ReaderBasePresenter;

/**
 * Runs one of several tasks chosen by kind; target and value are the task's inputs.
 */
public final class BookDataTask implements Runnable {
    /**
     * Selects the branch in run. The value 4, and any other value not named, takes the default
     * branch.
     */
    public final int kind;
    public final Object target;
    public final Object value;

    /** Shows the loaded shelf books, on the main thread. */
    public BookDataTask(ShelfPresenter presenter, List<QdBook> books) {
        this.kind = 0;
        this.target = presenter;
        this.value = books;
    }

    /** Shows the books to edit, on the main thread. */
    public BookDataTask(ModifySaveActivity activity, List<QdBook> books) {
        this.kind = 1;
        this.target = activity;
        this.value = books;
    }

    /** Writes a fetched chapter to the chapter cache, in the background. */
    public BookDataTask(CharDetail charDetail, CharRoot charRoot) {
        this.kind = 2;
        this.target = charDetail;
        this.value = charRoot;
    }

    /** Puts the reader's book and its chapters on the shelf, in the background, then calls back. */
    public BookDataTask(ReaderPresenter presenter, ReaderPresenter.LoadCallback callback) {
        this.kind = 3;
        this.target = presenter;
        this.value = callback;
    }

    /** Opens the book in the reader once its chapters are loaded, on the main thread. */
    public BookDataTask(QiDianActivity activity, List<CharDetail> chars) {
        this.kind = 4;
        this.target = activity;
        this.value = chars;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((ShelfPresenter) target).view.showSaveList((List<QdBook>) value);
                break;
            // Replaces the adapter's whole list and refreshes it. It then shows the empty layout
            // when there are no books, and the content when there are some.
            case 1: {
                ModifySaveActivity activity = (ModifySaveActivity) target;
                List<QdBook> books = (List<QdBook>) value;
                activity.adapter.books = books;
                activity.adapter.notifyDataSetChanged();
                activity.qidianLoading.showLayout(books.isEmpty()
                        ? activity.qidianLoading.nullLayoutId : activity.qidianLoading.contentViewId);
                break;
            }
            case 2: {
                CharDetail charDetail = (CharDetail) target;
                CharRoot charRoot = (CharRoot) value;
                // The chapter is stored under the root's id, with the detail's current index and
                // chapter name, and its body comes from the root.
                QdPageCont.downloadBook(charRoot.id, charDetail.getCurrIndex(),
                        charDetail.getDurChapterName(), charRoot.getDurChapterContent());
                break;
            }
            case 3: {
                ReaderPresenter presenter = (ReaderPresenter) target;
                // The book is saved before its chapters. A null or empty chapter list skips the
                // batch write, which inserts or replaces all rows in one transaction.
                BookCacheManager.saveBook(presenter.book);
                if (presenter.chapters != null && !presenter.chapters.isEmpty()) {
                    BookStore.getInstance().chapterDao.insertOrReplaceInTx(presenter.chapters);
                }
                final ReaderPresenter.LoadCallback callback = (ReaderPresenter.LoadCallback) value;
                // The callback is posted to the main thread's handler and not called here, because
                // this branch runs in the background.
                MainHandler.handler.post(callback::onDone);
                break;
            }
            default: {
                QiDianActivity activity = (QiDianActivity) target;
                // The book comes from the activity's presenter, which must be a
                // ReaderBasePresenter or the cast throws.
                activity.onBookLoaded(((ReaderBasePresenter) activity.presenter).getBook(), (List<CharDetail>) value);
                break;
            }
        }
    }
}
