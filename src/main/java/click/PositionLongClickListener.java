/*
 * The position is captured when the listener is made. With no listener set, the press returns
 * false and is not consumed; otherwise the listener's own return value decides.
 */
package click;

import android.view.View;

import com.jaltelio.novelmax.lists.adapter.BaseLocalTxtAdapter;

/**
 * A file row's long press, handed to the adapter's long-click listener with the row position.
 */
public final class PositionLongClickListener implements View.OnLongClickListener {
    public final BaseLocalTxtAdapter adapter;
    public final int position;

    public PositionLongClickListener(BaseLocalTxtAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        return adapter.onItemLongClickListener != null && adapter.onItemLongClickListener.onItemLongClick(view, position);
    }
}
