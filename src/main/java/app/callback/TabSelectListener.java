/*
 * Callback reporting a tab selection as its position and the matching SoundItem.
 */
package app.callback;

import model.SoundItem;

public interface TabSelectListener {
    void onTabSelected(int position, SoundItem item);
}
