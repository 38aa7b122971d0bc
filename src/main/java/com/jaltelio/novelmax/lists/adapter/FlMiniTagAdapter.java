/*
 * Shows category titles as small tags, each with an optional marker view. The first four positions
 * always show the marker. Every later position draws a fresh random number on each bind, so its
 * marker can appear or vanish when the row is rebound. Taps hand the adapter and item to
 * AdapterItemClickListener.
 */
package com.jaltelio.novelmax.lists.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.lists.viewholders.FlMiniTagHolder;
import com.jaltelio.novelmax.netdata.fl.FlMainMiniItem;

import app.analytics.AppUtils;

import app.click.AdapterItemClickListener;
import app.click.ItemInflater;

import callback.MiniTagListener;

import java.util.List;
import java.util.Random;

public class FlMiniTagAdapter extends RecyclerView.Adapter {

    public MiniTagListener listener;

    public List<FlMainMiniItem> items;

    public FlMiniTagAdapter(MiniTagListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ItemInflater.inflate(parent, R.layout.item_fl_mini_tag, parent, false);
        return new FlMiniTagHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FlMiniTagHolder tagHolder = (FlMiniTagHolder) holder;
        FlMainMiniItem flMainMiniItem = items.get(position);
        if (flMainMiniItem != null) {
            // Positions 0 to 3 always show the marker.
            if (position < 4) {
                tagHolder.tag.setVisibility(View.VISIBLE);
            } else {
                // nextInt(100) yields 0 to 99, and values 0 to 10 show the marker, which is 11 of
                // 100 values, about an 11% chance for each bind.
                int per = new Random().nextInt(100);
                tagHolder.tag.setVisibility(per <= 10 ? View.VISIBLE : View.GONE);
            }
            tagHolder.title.setText(AppUtils.localize(flMainMiniItem.qdMiniFlTitle));
            tagHolder.item.setOnClickListener(new AdapterItemClickListener(FlMiniTagAdapter.this, flMainMiniItem));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
