/*
 * Binds rank-group rows, each with a title, a description, three cover images and its own nested
 * list of books. Each bind builds a fresh NoVerticalScrollLayoutManager and SuperRankMiniAdapter
 * for the row's inner RecyclerView and hands it the row's qdRankMiniS list. It also attaches a
 * drag touch listener and a click listener that carries the item. The caller assigns items; while
 * it is null the list shows no rows.
 */
package com.jaltelio.novelmax.lists.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppUtils;
import app.callback.MiniRankListener;
import app.click.AdapterItemClickListener;
import app.click.DragTouchListener;
import app.click.ItemInflater;
import app.click.NoVerticalScrollLayoutManager;
import app.util.ImageLoader;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.lists.viewholders.MiniRankHolder;
import com.jaltelio.novelmax.netdata.minirank.MiniItem;

import java.util.List;

public class MiniRankAdapter extends RecyclerView.Adapter {

    /**
     * Stored for callers; the click listeners built here receive this adapter and the item, not
     * this listener directly.
     */
    public MiniRankListener listener;
    public MiniRankAdapter(MiniRankListener listener) {
        this.listener = listener;
    }
    public List<MiniItem> items;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MiniRankHolder(ItemInflater.inflate(viewGroup,R.layout.item_mini_rank,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        MiniRankHolder miniRankHolder = (MiniRankHolder) holder;
        MiniItem item = items.get(i);
        // A null entry returns early, leaving the recycled holder showing whatever it last bound.
        if(item == null)
            return;
        miniRankHolder.title.setText(AppUtils.localize(item.qdRankMiniName));
        miniRankHolder.description.setText(AppUtils.localize(item.qdRankMiniDesc));
        ImageLoader.load(item.qdRankMiniCover,miniRankHolder.image);
        ImageLoader.load(item.qdRankMiniCover1,miniRankHolder.cover);
        ImageLoader.load(item.qdRankMini2,miniRankHolder.secondCover);
        // A new layout manager and inner adapter on every bind, so a recycled holder never keeps
        // the previous row's inner list.
        NoVerticalScrollLayoutManager linearLayoutManager = new NoVerticalScrollLayoutManager(this,miniRankHolder.image.getContext());
        miniRankHolder.recycler.setLayoutManager(linearLayoutManager);
        SuperRankMiniAdapter superRankMiniAdapter = new SuperRankMiniAdapter();
        miniRankHolder.recycler.setAdapter(superRankMiniAdapter);
        miniRankHolder.recycler.setOnTouchListener(new DragTouchListener(miniRankHolder));
        // The inner adapter is already attached when its books are assigned, so
        // notifyDataSetChanged makes the inner list re-read its data after the assignment.
        superRankMiniAdapter.books = item.qdRankMiniS;
        superRankMiniAdapter.notifyDataSetChanged();
        miniRankHolder.item.setOnClickListener(new AdapterItemClickListener(this,item));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
