/*
 * Callback delivering a SearBook result together with an int site value.
 */
package app.callback;

import com.jaltelio.novelmax.netdata.SearBook;

public interface SearchListener {
    void onSearchResult(SearBook searBook, int site);
}
