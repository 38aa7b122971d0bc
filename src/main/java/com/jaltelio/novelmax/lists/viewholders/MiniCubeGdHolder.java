/*
 * Caches only the row's item view, found by id once; SuperRankHolder also uses this id for its
 * item view.
 */
package com.jaltelio.novelmax.lists.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;

public class MiniCubeGdHolder extends RecyclerView.ViewHolder {
    public View item;
    public MiniCubeGdHolder(View itemView) {
        super(itemView);
        item=itemView.findViewById(R.id.itemMiniCube);
        
    }
}
