/*
 * Contract for the three outcomes of loading a category page: a list, an empty result or an error.
 */
package app.contract;

import com.jaltelio.novelmax.netdata.fl.FlDetailList;

/**
 * A category's book list. showList's second argument is true for the first page.
 */
public interface DetailView {

    void showList(FlDetailList flDetailList, boolean filter);

    void showEmpty();

    void showError();
}
