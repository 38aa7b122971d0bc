package scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltelio.novelmax.fontgetter.ViewEventDispatcher;
import com.jaltelio.novelmax.ui.fragment.QdTagFragment;

/**
 * Asks for the next page of a tag's books once its list is scrolled down to the last row.
 */
public final class ScrollLoadListener extends RecyclerView.OnScrollListener {
    public final QdTagFragment fragment;

    public ScrollLoadListener(QdTagFragment fragment) {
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
