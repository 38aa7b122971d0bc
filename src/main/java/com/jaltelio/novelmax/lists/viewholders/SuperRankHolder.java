package com.jaltelio.novelmax.lists.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;

public class SuperRankHolder extends RecyclerView.ViewHolder {
    
    public TextView title,charInfo,percent,author,category,length;
    public View item;
    public ImageView image;
    
    public SuperRankHolder(View itemView) {
        super(itemView);
        title=(TextView)itemView.findViewById(R.id.ivSuperRankTitle);
        category=(TextView)itemView.findViewById(R.id.tvSuperRankFl);
        author=(TextView)itemView.findViewById(R.id.tvSuperRankAuthor);
        // charInfo and image infer their types, while the other lookups cast explicitly.
        charInfo=itemView.findViewById(R.id.tvSuperRnkChar);
        percent=(TextView)itemView.findViewById(R.id.tvSuperRnkPerc);
        // tvSaveImg and itemMiniCube are the same ids MiniCubeGdHolder reads, so this row's layout
        // must define both.
        image=itemView.findViewById(R.id.tvSaveImg);
        length=(TextView)itemView.findViewById(R.id.tvSuperRnkLen);
        item=(View)itemView.findViewById(R.id.itemMiniCube);
    }
}
