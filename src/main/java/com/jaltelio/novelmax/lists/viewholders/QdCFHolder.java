/*
 * Caches a row's title text, cover image and item view, each found once by id inside the given
 * view.
 */
package com.jaltelio.novelmax.lists.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;

public class QdCFHolder extends RecyclerView.ViewHolder {
    public View item;
    public TextView title;
    public ImageView cover;
    
    public QdCFHolder(View itemView) {
        super(itemView);
        title=itemView.findViewById(R.id.tvCfBook);
        cover=itemView.findViewById(R.id.ivCfBook);
        // Null if the row has no view with this id.
        item=itemView.findViewById(R.id.itemQdCf);
    }
}
