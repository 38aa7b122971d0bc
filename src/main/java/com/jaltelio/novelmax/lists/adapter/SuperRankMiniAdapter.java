/*
 * Shows a compact list of ranked book titles, each beside a rank badge chosen from rankIcons by
 * row position. The caller assigns the books list directly, and no click handling is set.
 */
package com.jaltelio.novelmax.lists.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.lists.viewholders.SuperRankMiniHolder;
import com.jaltelio.novelmax.netdata.minirank.QdRankBook;

import app.click.ItemInflater;

import app.analytics.AppUtils;

import java.util.List;

public class SuperRankMiniAdapter extends RecyclerView.Adapter {


    /**
     * Holds three badges for positions 0, 1 and 2, so rankIcons[i] covers only the first three
     * rows.
     */
    public int[] rankIcons = new int[]{R.mipmap.ic_supermini_rank1, R.mipmap.ic_supermini_rank2, R.mipmap.ic_supermini_rank3};
    public List<QdRankBook> books;

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int i) {
        SuperRankMiniHolder holder = (SuperRankMiniHolder) viewHolder;
        final QdRankBook item = books.get(i);
        // A null book leaves both the badge and the title as they were last bound.
        if (item != null) {
            holder.image.setImageResource(rankIcons[i]);
            holder.rank.setText(AppUtils.localize(item.qdBookTitle));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SuperRankMiniHolder(ItemInflater.inflate(viewGroup, R.layout.item_super_rank_mini, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return books == null ? 0 : books.size();
    }
}
