/*
 * Extends the base presenter lifecycle with the reader's own state: the current book and its
 * chapter list, which the setters replace and the getters expose to the screen. loadBook sets the
 * held book from the intent and initBook then fills its chapters. The shelf, download and bookmark
 * calls act on that same held book, so they depend on a book having been loaded or set first.
 */
package contract;

import android.content.Intent;

import com.jaltelio.novelmax.netdata.Mark;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.pagecore.CharDetail;

import java.util.List;

import app.presenter.ReaderPresenter;
import mvp.BasePresenter;

/**
 * The reader's presenter: it holds the open book and its chapter list.
 */
public interface ReaderBasePresenter extends BasePresenter {

    /** Takes the book from the intent's KEY_OF_BGK extra and loads it. */
    void loadBook(Intent intent);

    /** Loads the held book's chapters, from the database or else from the server. */
    void initBook();

    /** Tells the shelf that the book's reading state changed. */
    void clearCache();

    void setBook(QdBook book);

    QdBook getBook();

    List<CharDetail> getChapters();

    void setChapters(List<CharDetail> chapters);

    int getChapterCount();

    /** Queues chapters start to end for offline reading. */
    void downloadChapters(int start, int end);

    /** Puts the book and its chapters on the shelf, then calls back on the main thread. */
    void addToShelf(ReaderPresenter.LoadCallback callback);

    void saveMark(Mark mark);

    void deleteMark(Mark mark);

    void detachView();
}
