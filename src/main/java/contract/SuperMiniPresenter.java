/*
 * The three loads are independent, and each answers through its own SuperMiniView callback.
 */
package contract;

/**
 * The featured page's loads, each for one sex value: banners, book lists and the rank block.
 */
public interface SuperMiniPresenter {

    void loadBanners(int type);

    void loadSuperBooks(int type);

    void loadRankBooks(int type);
}
