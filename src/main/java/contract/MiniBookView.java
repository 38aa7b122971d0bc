/*
 * onMiniFlLoaded carries the category grid, onMiniRankLoaded the ranking, and onDataEmpty an
 * answer that has nothing to show.
 */
package contract;

import com.jaltelio.novelmax.netdata.fl.BookMiniFl;
import com.jaltelio.novelmax.netdata.minirank.BookMiniRank;

/**
 * A page fed by MiniBookPresenter: the categories page or a rank list page.
 */
public interface MiniBookView {

    void onMiniFlLoaded(BookMiniFl miniFl);

    void onDataEmpty();

    void onMiniRankLoaded(BookMiniRank miniRank);
}
