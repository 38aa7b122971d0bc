/*
 * Static helpers over BookStore's two DAOs: the book DAO holds shelf entries keyed by book id, and
 * the chapter DAO holds cached chapter lists under the same id. Writes go through insertOrReplace,
 * and updateBook and isSaved guard by id; remove deletes the book row first, then its chapters.
 */
package app.book;

import android.text.TextUtils;

import com.jaltelio.novelmax.gen.CharDetailDao;
import com.jaltelio.novelmax.gen.QdBookDao;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.pagecore.CharDetail;
import com.jaltelio.novelmax.pagecore.pagetoole.QdPageCont;

import java.util.List;

import db.BookStore;

/**
 * The shelf: the books saved in the main database and their cached chapter lists.
 */
public class BookCacheManager {

    /**
     * The shelf's books: pinned ones first, the latest pin on top, then the most recently read.
     */
    public static List<QdBook> loadBooks() {
        // There are two descending keys: TopTime decides first, and ReadTime only orders books
        // whose TopTime is equal.
        return BookStore.getInstance().bookDao.queryBuilder()
                .orderDesc(QdBookDao.Properties.TopTime, QdBookDao.Properties.ReadTime).list();
    }

    public static void saveBook(QdBook book) {
        // insertOrReplace makes this an upsert, so a book already stored under the same key is
        // overwritten, not duplicated.
        BookStore.getInstance().bookDao.insertOrReplace(book);
    }

    /**
     * Writes the book back only when it is on the shelf.
     */
    public static void updateBook(QdBook book) {
        // The isSaved check means an update to a book that is not on the shelf never adds it.
        if (isSaved(book._id)) {
            saveBook(book);
        }
    }

    /**
     * Takes the book off the shelf, with its cached chapter list.
     */
    public static void remove(QdBook book) {
        BookStore.getInstance().bookDao.deleteByKey(book._id);
        clearBookCache(book._id);
    }

    /**
     * Drops the book's cached chapter list, so the next open loads it again.
     */
    public static void clearBookCache(String id) {
        // The delete runs as SQL without detaching entities, so chapter objects already loaded by
        // the DAO are not detached from its session.
        BookStore.getInstance().chapterDao.queryBuilder().where(CharDetailDao.Properties.Id.eq(id))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static boolean isSaved(String id) {
        // A null or empty id returns false without touching the database; otherwise it is a load
        // by primary key.
        return !TextUtils.isEmpty(id) && BookStore.getInstance().bookDao.load(id) != null;
    }

    public static boolean isTop(QdBook book) {
        // A pinned book is one with a non-empty topTime; a null or empty one means not pinned.
        return !TextUtils.isEmpty(book.topTime);
    }

    /**
     * True when the book has a chapter list and every chapter's text is in the cache.
     */
    public static boolean isBookDownloaded(String id) {
        List<CharDetail> chapters = QdPageCont.getLocalChapters(id);
        // A missing or empty chapter list counts as not downloaded, even though the loop below
        // would pass on an empty list.
        if (chapters == null || chapters.isEmpty()) {
            return false;
        }
        for (CharDetail chapter : chapters) {
            // Stops at the first chapter that is not cached, so a single missing chapter makes the
            // result false.
            if (!QdPageCont.isCharDetailLocaled(chapter)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The shelf book imported from the file at path, or null.
     */
    public static QdBook findImportedBook(String path) {
        List<QdBook> books = BookStore.getInstance().bookDao.queryBuilder()
                .where(QdBookDao.Properties.ChapterUrl.eq(path)).limit(1).list();
        return books.isEmpty() ? null : books.get(0);
    }
}
