/*
 * Checks the shelf, the reading history and the bookmarks through the app's own entry points under
 * Robolectric. BookCacheManager handles the shelf, BookTask writes history to DbManager's bookDao,
 * and ReaderPresenter.saveMark stores marks that are read back from BookStore's markDao. Each test
 * builds bare QdBook objects with book().
 */
package db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jaltelio.novelmax.gen.MarkDao;
import com.jaltelio.novelmax.netdata.Mark;
import com.jaltelio.novelmax.netdata.QdBook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.book.BookCacheManager;
import app.book.BookTask;
import app.presenter.ReaderPresenter;

/** The shelf, the reading history and the bookmarks, each in the database the app opens. */
@RunWith(RobolectricTestRunner.class)
public class BookStoreTest {

    private static QdBook book(String id, String name) {
        QdBook book = new QdBook();
        book._id = id;
        book.bookName = name;
        return book;
    }

    @Test
    public void shelfListsPinnedBooksFirstAndRemovesBooks() {
        QdBook first = book("b1", "First");
        QdBook pinned = book("b2", "Pinned");
        // Only the pinned book has a topTime, and loadBooks lists it first even though it was
        // saved after the other book.
        pinned.topTime = "2024-05-01 10:00:00";
        BookCacheManager.saveBook(first);
        BookCacheManager.saveBook(pinned);

        List<QdBook> shelf = BookCacheManager.loadBooks();
        assertEquals("b2", shelf.get(0)._id);
        assertEquals(2, shelf.size());

        BookCacheManager.remove(pinned);
        assertFalse(BookCacheManager.isSaved("b2"));
        assertTrue(BookCacheManager.isSaved("b1"));
    }

    @Test
    public void historyIsItsOwnDatabase() {
        BookCacheManager.saveBook(book("b1", "On shelf"));
        // run() is called directly, so the history write is done when the next line checks it.
        new BookTask(book("b3", "Read"), 0).run();

        assertEquals(1, DbManager.getInstance().bookDao.count());
        assertFalse(BookCacheManager.isSaved("b3"));

        // Clearing the history leaves the shelf untouched, which shows the two are kept apart.
        DbManager.getInstance().bookDao.deleteAll();
        assertEquals(0, DbManager.getInstance().bookDao.count());
        assertTrue(BookCacheManager.isSaved("b1"));
    }

    @Test
    public void bookmarkIsSavedAndReadBackByBook() {
        // The first argument of Mark comes back as its id, and its second, "b1", is what the
        // BookName property holds in the query below.
        new ReaderPresenter().saveMark(new Mark(1714550400000L, "b1", 2, "Chapter 3", "Text"));

        List<Mark> marks = BookStore.getInstance().markDao.queryBuilder()
                .where(MarkDao.Properties.BookName.eq("b1"))
                .orderAsc(MarkDao.Properties.ChapterIndex).build().list();
        assertEquals(1, marks.size());
        assertEquals("Chapter 3", marks.get(0).getChapterName());
        assertEquals(1714550400000L, (long) marks.get(0).getId());
    }
}
