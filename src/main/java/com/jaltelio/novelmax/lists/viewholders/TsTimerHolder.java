/*
 * Caches a row's selector image, title text and item view, each looked up once by id inside the
 * given view.
 */
package com.jaltelio.novelmax.lists.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;

public class TsTimerHolder extends RecyclerView.ViewHolder {
    public ImageView selector;
    public TextView title;
    public View item;
    
    public TsTimerHolder(View itemView) {
        super(itemView);
        title=itemView.findViewById(R.id.tvTsTitle);
        selector=itemView.findViewById(R.id.ivTsSele);
        // Null if this id is absent from the row; returns itemView itself if the root has it.
        item=itemView.findViewById(R.id.itemTsTimer);
    }
}
