/*
 * Caches a row's five text views, its image and item view, each looked up once by id within that
 * row.
 */
package com.jaltelio.novelmax.lists.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;

public class OfSearchHolder extends RecyclerView.ViewHolder {
    public View item;
    public TextView name,category,author,score,genre;
    public ImageView image;
    
    public OfSearchHolder(View itemView) {
        super(itemView);
        name=itemView.findViewById(R.id.tvSearName);
        // category and image reuse ids from JiLuHolder's layout, while genre uses its own id; each
        // lookup searches only this row.
        category=itemView.findViewById(R.id.tvJiLuFl);
        score=itemView.findViewById(R.id.tvSearScore);
        genre=itemView.findViewById(R.id.tvSearFl);
        image=itemView.findViewById(R.id.tvJiLuImg);
        author=itemView.findViewById(R.id.tvSearAuthor);
        item=itemView.findViewById(R.id.itemSear);
    }
    
}
