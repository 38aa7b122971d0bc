package scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltelio.novelmax.fontgetter.ViewEventDispatcher;
import com.jaltelio.novelmax.ui.fragment.FLDetailFragment;

/**
 * Asks for the next page of a category's books once its list is scrolled down to the last row.
 */
public final class BookScrollListener extends RecyclerView.OnScrollListener {
    public final FLDetailFragment fragment;

    public BookScrollListener(FLDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager manager = fragment.layoutManager;
        if (dy > 0 && manager.findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
            new ViewEventDispatcher(fragment).onLoadMore(fragment.refreshItem);
        }
    }
}
