/*
 * Screen contract with one call for the loaded list and one each for the empty and failed
 * outcomes.
 */
package app.contract;

import com.jaltelio.novelmax.netdata.MoreList;

/**
 * The "more" screen: the list, or its empty or error state.
 */
public interface MoreListView {

    void showBooks(MoreList moreList);

    void showEmptyState();

    void showErrorState();
}
