/*
 * Caches a row's name text, selector image and item view, each found once by id within the given
 * view.
 */
package com.jaltelio.novelmax.lists.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;

public class QdTsTtsHolder extends RecyclerView.ViewHolder {
    public TextView name;
    public ImageView selector;
    public View item;
    
    public QdTsTtsHolder(View itemView) {
        super(itemView);
        name=itemView.findViewById(R.id.tvTtsName);
        // Must resolve to an ImageView, else the assignment throws ClassCastException.
        selector=itemView.findViewById(R.id.tvTtsSele);
        item=itemView.findViewById(R.id.itemQdTsTTs);
    }
}
