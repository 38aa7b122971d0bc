/*
 * Caches a row's rank text, image and item view, each found once by id within the given view.
 */
package com.jaltelio.novelmax.lists.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;

public class SuperRankMiniHolder extends RecyclerView.ViewHolder {
    public TextView rank;
    public ImageView image;
    public View item;
    
    public SuperRankMiniHolder(View itemView) {
        super(itemView);
        rank=itemView.findViewById(R.id.tvMiniRank);
        image=itemView.findViewById(R.id.ivMiniRank);
        // Same item id as MiniRankHolder; returns itemView itself if the root carries it.
        item=itemView.findViewById(R.id.itemMiniRank);
    }
}
