/*
 * Renders SwitchItem entries as toggle rows, whose title and selector both follow the item's
 * selected flag. The caller supplies the items and a TabChangeListener. Each row click is wrapped
 * in a ClickListener built from this adapter and the row position.
 */
package com.jaltelio.novelmax.lists.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.lists.viewholders.SwitchHolder;

import app.click.ItemInflater;
import app.click.ClickListener;

import callback.TabChangeListener;

import java.util.List;

import model.SwitchItem;

/**
 * 功能开关适配器
 */
public class SwitchAdapter extends RecyclerView.Adapter {

    /**
     * Assigned directly by callers; while null the list is empty, and nothing here calls a notify
     * method after it changes.
     */
    public List<SwitchItem> items;
    public TabChangeListener listener;

    public SwitchAdapter(TabChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int i) {
        SwitchHolder holder = (SwitchHolder) viewHolder;
        final SwitchItem switchItem = items.get(i);
        // Only the position goes to the click wrapper; the SoundItem adapters also pass the item.
        holder.item.setOnClickListener(new ClickListener(this, i));
        holder.title.setText(switchItem.name);
        holder.title.setSelected(switchItem.selected);
        // The selector stays visible in both states, and only its selected state shows the flag.
        holder.selector.setSelected(switchItem.selected);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SwitchHolder(ItemInflater.inflate(viewGroup, R.layout.item_set_switch, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

}
