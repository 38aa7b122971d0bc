/*
 * Caches a row's title and description texts, three images, a nested RecyclerView and the item
 * view, each looked up once by id.
 */
package com.jaltelio.novelmax.lists.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;

public class MiniRankHolder extends RecyclerView.ViewHolder {
    public TextView title,description;
    public View item;
    public RecyclerView recycler;
    public ImageView image,cover,secondCover;
    
    public MiniRankHolder(View itemView) {
        super(itemView);
        title=itemView.findViewById(R.id.tvMiniRankTitle);
        description=itemView.findViewById(R.id.tvMiniRankDesc);
        image=itemView.findViewById(R.id.ivMiniRankImg);
        cover=itemView.findViewById(R.id.ivMiniRankCover);
        secondCover=itemView.findViewById(R.id.ivMiniRankCover1);
        // The nested list is only looked up here; this holder sets neither its adapter nor its
        // layout manager.
        recycler=itemView.findViewById(R.id.miniRankRecycler);
        item=itemView.findViewById(R.id.itemMiniRank);
    }
}
