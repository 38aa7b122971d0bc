/*
 * categoryId carries the gender and sortType the rank id.
 */
package contract;

/**
 * Loads one ranking's books for a gender and a rank id.
 */
public interface MiniRankContract {

    void loadMiniRank(int categoryId, int sortType);
}
