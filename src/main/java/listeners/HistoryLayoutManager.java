/*
 * A default vertical LinearLayoutManager with vertical scrolling left on, unlike
 * PopularLayoutManager.
 */
package listeners;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaltelio.novelmax.ui.activity.QDSearActivity;

/**
 * The search screen's suggestion list: a vertical list of its own.
 */
public final class HistoryLayoutManager extends LinearLayoutManager {

    public HistoryLayoutManager(Context context, QDSearActivity activity) {
        super(context);
    }
}
