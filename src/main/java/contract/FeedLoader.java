/*
 * Contract for paging a category's book list by filter strings, page number and page size, with
 * isLoading reporting whether a page is still pending.
 */
package contract;

/**
 * Loads one page of a category's books. isLoading is true while a request is in flight.
 */
public interface FeedLoader {

    void loadBookList(int type, String male, String category, String state, int page, int limit, boolean force);

    boolean isLoading();
}
