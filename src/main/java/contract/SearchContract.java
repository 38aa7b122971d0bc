/*
 * Each call answers through SearchView; the result and suggestion callbacks carry a string next to
 * their data.
 */
package contract;

/**
 * The search screen's loads: results for a query, suggestions for typed text and the popular list
 * for a sex value.
 */
public interface SearchContract {

    void searchBooks(String key);

    void matchBooks(String key);

    void loadSearchResults(int type);
}
