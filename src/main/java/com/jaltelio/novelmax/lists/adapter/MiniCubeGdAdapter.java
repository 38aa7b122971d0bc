/*
 * A RecyclerView adapter whose rows would inflate item_mincube_gd into MiniCubeGdHolder, but it
 * reports no items.
 */
package com.jaltelio.novelmax.lists.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.lists.viewholders.MiniCubeGdHolder;

import app.click.ItemInflater;

public class MiniCubeGdAdapter extends RecyclerView.Adapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ItemInflater.inflate(parent, R.layout.item_mincube_gd, parent, false);
        return new MiniCubeGdHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MiniCubeGdHolder miniCubeGdHolder = (MiniCubeGdHolder) holder;
        throw null;
    }

    @Override
    public int getItemCount() {
        // With a count of 0, RecyclerView never asks this adapter to create or bind a row.
        return 0;
    }
}
