/*
 * Callback for catalogue taps; PositionClickListener's kind 4 passes the chapter item and its row
 * position.
 */
package app.callback;

import com.jaltelio.novelmax.pagecore.CharDetail;

public interface QdInfoListener {
    /**
     * Receives the tapped chapter of a book's catalogue and its position.
     */
    void onChapterClick(CharDetail chapter, int position);
}
