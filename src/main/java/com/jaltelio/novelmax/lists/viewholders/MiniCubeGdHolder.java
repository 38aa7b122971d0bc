package com.jaltelio.novelmax.lists.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;

public class MiniCubeGdHolder extends RecyclerView.ViewHolder {
    public View item;
    public MiniCubeGdHolder(View itemView) {
        super(itemView);
        TextView title=(TextView)itemView.findViewById(R.id.ivMiniTitle);
        TextView detail=(TextView)itemView.findViewById(R.id.tvSaveDetail);
        ImageView image=(ImageView)itemView.findViewById(R.id.tvSaveImg);
        TextView length=(TextView)itemView.findViewById(R.id.tvSaveLength);
        // itemMiniCube is also the id SuperRankHolder reads as its item, so both layouts must
        // define it.
        item=itemView.findViewById(R.id.itemMiniCube);
        
    }
}
