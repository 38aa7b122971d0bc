/*
 * Caches a row's name text and item view, both found by id once within the given view.
 */
package com.jaltelio.novelmax.lists.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;

public class QdInfoHolder extends RecyclerView.ViewHolder {
    public TextView charName;
    public View item;
    
    public QdInfoHolder(View itemView) {
        super(itemView);
        charName=itemView.findViewById(R.id.tvQdInfoCharName);
        // Left null if the row has no such id.
        item=itemView.findViewById(R.id.itemQdInfo);
    }
}
