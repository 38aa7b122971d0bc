/*
 * Contract for paging a tag's books by gender value, main tag and sub tag, with a flag for taking
 * the answer from cache.
 */
package contract;

/**
 * Loads one page of a tag's books. isLoading is true while a request is in flight.
 */
public interface FlDetailContract {

    void loadFlDetail(int masterSex, String masterTag, String subTag, int pageIndex, int pageSize, boolean fromCache);

    boolean isLoading();
}
