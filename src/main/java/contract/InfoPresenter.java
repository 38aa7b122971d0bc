/*
 * Four separate loads: three are keyed by book id, and the related list is keyed by book name.
 */
package contract;

/**
 * The book detail screen's loads: the book, its catalogue, the first chapter's text and the other
 * books by its author.
 */
public interface InfoPresenter {

    void loadBookInfo(String bookID);

    void loadChapters(String bookID);

    void loadFirstChapter(String bookID);

    void loadRelatedBooks(String bookName);
}
