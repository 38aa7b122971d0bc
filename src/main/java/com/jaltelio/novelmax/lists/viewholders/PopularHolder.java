package com.jaltelio.novelmax.lists.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;

public class PopularHolder extends RecyclerView.ViewHolder {
    public TextView name,charInfo,percent,readers,category,subCategory,content;
    public View item;
    public ImageView cover;
    
    /**
     * Uses the same row ids as JiLuHolder plus tvJiLuCate, but the cover comes from tvPopCover
     * instead of tvJiLuImg.
     */
    public PopularHolder(View itemView) {
        super(itemView);
        name=(TextView)itemView.findViewById(R.id.tvJiLuName);
        charInfo=(TextView)itemView.findViewById(R.id.tvJiLuChar);
        category=(TextView)itemView.findViewById(R.id.tvJiLuFl);
        content=(TextView)itemView.findViewById(R.id.tvJiLuCont);
        cover=(ImageView)itemView.findViewById(R.id.tvPopCover);
        percent=(TextView)itemView.findViewById(R.id.tvJiLuPercent);
        readers=(TextView)itemView.findViewById(R.id.tvJiLuPeople);
        // No cast is needed because the assignment infers TextView.
        subCategory=itemView.findViewById(R.id.tvJiLuCate);
        item=itemView.findViewById(R.id.popularBook);
    }
    
}
