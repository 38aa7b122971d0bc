/*
 * Caches one list row's title, time, content, remove button and item views, each looked up once by
 * id within that row.
 */
package com.jaltelio.novelmax.lists.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;

public class BookSQHolder extends RecyclerView.ViewHolder {
    public View item;
    public TextView title,time,content;
    public ImageView removeButton;
    
    public BookSQHolder(View itemView) {
        super(itemView);
    
        title=itemView.findViewById(R.id.tvSQTitle);
        time=itemView.findViewById(R.id.tvSQTime);
        removeButton=itemView.findViewById(R.id.tvRemoveSq);
        content=itemView.findViewById(R.id.tvSQContent);
        // Returns itemView itself if the root carries this id, and null if no view in the row
        // does.
        item=itemView.findViewById(R.id.itemSQ);
    }
}
