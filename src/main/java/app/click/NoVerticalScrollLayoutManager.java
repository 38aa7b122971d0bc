/*
 * A LinearLayoutManager for a MiniRankAdapter list that reports it can't scroll vertically, so the
 * RecyclerView never scrolls vertically on its own.
 */
package app.click;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaltelio.novelmax.lists.adapter.MiniRankAdapter;

public class NoVerticalScrollLayoutManager extends LinearLayoutManager {

    public NoVerticalScrollLayoutManager(MiniRankAdapter ranks, Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
