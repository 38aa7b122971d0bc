/*
 * Each constructor copies the fragment's layout manager and refresh layout and wraps the fragment
 * in a ViewEventDispatcher. onScrolled then calls dispatcher.onLoadMore with the refresh layout.
 * The fragment's fields are read only once, so they must be set before this listener is built.
 */
package scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltelio.novelmax.fontgetter.ViewEventDispatcher;
import com.jaltelio.novelmax.ui.fragment.FLDetailFragment;
import com.jaltelio.novelmax.ui.fragment.QdTagFragment;
import com.jaltelio.novelmax.views.pullrefresh.SmartRefreshLayout;

/**
 * Asks for the next page of a category's or a tag's books once its list is scrolled down to the
 * last row.
 */
public final class BookScrollListener extends RecyclerView.OnScrollListener {
    public final ViewEventDispatcher dispatcher;
    public final LinearLayoutManager manager;
    public final SmartRefreshLayout refreshItem;

    public BookScrollListener(FLDetailFragment fragment) {
        dispatcher = new ViewEventDispatcher(fragment);
        manager = fragment.layoutManager;
        refreshItem = fragment.refreshItem;
    }

    public BookScrollListener(QdTagFragment fragment) {
        dispatcher = new ViewEventDispatcher(fragment);
        manager = fragment.layoutManager;
        refreshItem = fragment.refreshItem;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls count, and the test is whether the last visible row has reached
        // the last index: with 20 items, row 19 becoming visible fires it. It can fire again on
        // each scroll event while the end stays visible.
        if (dy > 0 && manager.findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
            dispatcher.onLoadMore(refreshItem);
        }
    }
}
