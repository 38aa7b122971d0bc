/*
 * Shows SoundItem entries as rows, each with a name and a selection marker. The caller assigns the
 * public items list and the listener. Each row's click goes to a PositionClickListener built from
 * this adapter, the row position and the item.
 */
package com.jaltelio.novelmax.lists.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.lists.viewholders.QdTsTtsHolder;

import app.click.ItemInflater;
import app.click.PositionClickListener;

import app.callback.TabSelectListener;

import java.util.List;

import model.SoundItem;

/**
 * 语音引擎适配器
 */
public class QdTsTtsAdapter extends RecyclerView.Adapter {

    /**
     * Callers assign this directly, and while it is null the list shows no rows; nothing in this
     * adapter calls a notify method after it changes.
     */
    public List<SoundItem> items;
    public TabSelectListener listener;

    public QdTsTtsAdapter(TabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int i) {
        QdTsTtsHolder holder = (QdTsTtsHolder) viewHolder;
        final SoundItem soundItem = items.get(i);
        // A new click wrapper is made on every bind, so a recycled row carries the position and
        // item it shows now.
        holder.item.setOnClickListener(new PositionClickListener(this, i, soundItem));
        holder.name.setText(soundItem.name);
        holder.name.setSelected(soundItem.selected);
        // An unselected item's marker is set to GONE, which removes it from the layout rather than
        // only hiding it.
        holder.selector.setVisibility(soundItem.selected ? View.VISIBLE : View.GONE);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new QdTsTtsHolder(ItemInflater.inflate(viewGroup, R.layout.item_ts_tts, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

}
