/*
 * Banners and book lists each have an error callback, so one block can fail while the other shows;
 * the rank block has only a success callback.
 */
package contract;

import com.jaltelio.novelmax.netdata.minirank.BookMiniRank;
import com.jaltelio.novelmax.netdata.popular.BannerList;
import com.jaltelio.novelmax.netdata.popular.SuperBookList;

/**
 * The featured page as HomePresenter sees it.
 */
public interface SuperMiniView {

    void showBanners(BannerList data);

    void showBannersError();

    void showSuperBooks(SuperBookList data);

    void showSuperError();

    void showMiniRank(BookMiniRank data);
}
