/*
 * showResult and showMatch deliver their data with a string beside it. The popular list has its
 * own showSearchError, separate from the general showError and showEmpty states.
 */
package contract;

import com.jaltelio.novelmax.netdata.fl.HoleBookBean;
import com.jaltelio.novelmax.netdata.sear.MatchBean;
import com.jaltelio.novelmax.netdata.sear.SearBookList;

/**
 * The search screen as SearchPresenter sees it.
 */
public interface SearchView {

    void showResult(HoleBookBean bookResResBean, String str);

    void showMatch(MatchBean matchBean, String str);

    void showSearchResults(SearBookList popularListBean);

    void showSearchError();

    void showError();

    void showEmpty();
}
