/*
 * Caches a row's match text and item view, each found once by id within the given view.
 */
package com.jaltelio.novelmax.lists.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;

public class QdSearHolder extends RecyclerView.ViewHolder {
    public TextView match;
    public View item;
    
    public QdSearHolder(View itemView) {
        super(itemView);
        match=itemView.findViewById(R.id.tvQdSearMatch);
        // Null when the row lacks this id.
        item=itemView.findViewById(R.id.itemQdSearMatch);
    }
}
