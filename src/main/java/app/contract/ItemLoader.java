/*
 * Presenter contract with a single call, keyed by list type and gender code; it returns nothing.
 */
package app.contract;

/**
 * Loads one of the bundled "more" lists for a list type and a gender.
 */
public interface ItemLoader {

    void loadMore(int type, int gender);
}
