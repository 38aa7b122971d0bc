/*
 * A LinearLayoutManager with vertical scrolling turned off, so vertical drags are not taken by the
 * list and reach the scrolling view around it.
 */
package listeners;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaltelio.novelmax.ui.activity.QDSearActivity;

/**
 * The search screen's popular list: a vertical list that leaves scrolling to the page around it.
 */
public final class PopularLayoutManager extends LinearLayoutManager {

    public PopularLayoutManager(Context context, QDSearActivity activity) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
