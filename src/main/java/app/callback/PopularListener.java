/*
 * Callback interface handing a loaded PopularBook result to the implementing class.
 */
package app.callback;

import com.jaltelio.novelmax.netdata.popular.PopularBook;

public interface PopularListener {
    void onPopularLoaded(PopularBook popularBean);
}
