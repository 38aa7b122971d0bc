/*
 * Caches a book row's seven text views, its cover image and item view, each found by id once so
 * binding code need not search the row again.
 */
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
    
    public PopularHolder(View itemView) {
        super(itemView);
        name=itemView.findViewById(R.id.tvJiLuName);
        charInfo=itemView.findViewById(R.id.tvJiLuChar);
        category=itemView.findViewById(R.id.tvJiLuFl);
        content=itemView.findViewById(R.id.tvJiLuCont);
        cover=itemView.findViewById(R.id.tvPopCover);
        percent=itemView.findViewById(R.id.tvJiLuPercent);
        readers=itemView.findViewById(R.id.tvJiLuPeople);
        subCategory=itemView.findViewById(R.id.tvJiLuCate);
        // Same item id as JiLuHolder; if the row root carries it, findViewById returns itemView
        // itself.
        item=itemView.findViewById(R.id.popularBook);
    }
    
}
