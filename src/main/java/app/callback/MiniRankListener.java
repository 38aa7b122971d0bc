/*
 * Callback interface through which a loaded MiniItem is delivered to its implementer.
 */
package app.callback;

import com.jaltelio.novelmax.netdata.minirank.MiniItem;

public interface MiniRankListener {
    void onMiniItemLoaded(MiniItem result);
}
