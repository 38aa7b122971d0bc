/*
 * Lists timer choices as SoundItem rows, each with a title and a selector whose selected state
 * follows the item's flag. The caller sets the items and the TabSelectListener. Each row click is
 * wrapped in a PositionClickListener built from this adapter, the position and the item.
 */
package com.jaltelio.novelmax.lists.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.lists.viewholders.TsTimerHolder;

import app.click.PositionClickListener;
import app.click.ItemInflater;

import app.callback.TabSelectListener;

import java.util.List;

import model.SoundItem;

/**
 * 定时器适配器
 */
public class TsTimerAdapter extends RecyclerView.Adapter {

    /**
     * Assigned directly by callers; while null no rows are shown, and the caller must notify the
     * adapter after replacing it.
     */
    public List<SoundItem> items;
    public TabSelectListener listener;

    public TsTimerAdapter(TabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int i) {
        TsTimerHolder holder = (TsTimerHolder) viewHolder;
        final SoundItem soundItem = items.get(i);
        holder.item.setOnClickListener(new PositionClickListener(this, i, soundItem));
        holder.title.setText(soundItem.name);
        // The selector is never hidden here, unlike the TTS engine list; only its selected state
        // changes.
        holder.selector.setSelected(soundItem.selected);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new TsTimerHolder(ItemInflater.inflate(viewGroup, R.layout.item_ts_timer, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

}
