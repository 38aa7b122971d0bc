package com.jaltelio.novelmax.lists.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;

public class MiniRankHolder extends RecyclerView.ViewHolder {
    public TextView title,description;
    public View item;
    /**
     * Nested list. RecyclerView draws no items until a layout manager and an adapter are set on
     * it.
     */
    public RecyclerView recycler;
    public ImageView image,cover,secondCover;
    
    public MiniRankHolder(View itemView) {
        super(itemView);
        title=(TextView)itemView.findViewById(R.id.tvMiniRankTitle);
        description=(TextView)itemView.findViewById(R.id.tvMiniRankDesc);
        image=(ImageView)itemView.findViewById(R.id.ivMiniRankImg);
        cover=(ImageView)itemView.findViewById(R.id.ivMiniRankCover);
        secondCover=(ImageView)itemView.findViewById(R.id.ivMiniRankCover1);
        recycler=(RecyclerView)itemView.findViewById(R.id.miniRankRecycler);
        // itemMiniRank is the same id that SuperRankMiniHolder reads as its item.
        item=itemView.findViewById(R.id.itemMiniRank);
    }
}
