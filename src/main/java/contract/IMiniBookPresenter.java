/*
 * Both loads take the same type value, which selects the gender.
 */
package contract;

/**
 * The categories page's loads: the category and tag grids, and the rank list, for one gender.
 */
public interface IMiniBookPresenter {

    void loadMiniBook(int type);

    void loadMiniRank(int type);
}
