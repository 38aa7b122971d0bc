/*
 * Callback side of a tag listing: a loaded page, or the empty or error state.
 */
package contract;

import com.jaltelio.novelmax.netdata.fl.FlDetailList;

/**
 * A tag's book list. showDetailList's second argument is true for the first page.
 */
public interface FlDetailView {

    void showDetailList(FlDetailList list, boolean isInit);

    void showEmpty();

    void showError();
}
