/*
 * Single callback; PositionClickListener calls it with the adapter's checked count after each
 * toggle.
 */
package app.callback;

/**
 * The batch edit screen, told how many books are checked after each change.
 */
public interface ModifySaveListener {
    void updateSelectedCount(int num);
}
