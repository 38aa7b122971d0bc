/*
 * Caches a row's title text, image and item views, each found once by id inside the given item
 * view.
 */
package com.jaltelio.novelmax.lists.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;

public class FlMainMiniHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public View item;
    public ImageView image;
    
    public FlMainMiniHolder(View itemView) {
        super(itemView);
        title=itemView.findViewById(R.id.tvFlMainTitle);
        image=itemView.findViewById(R.id.ivFlImg);
        // Null when the inflated row has no view with this id.
        item=itemView.findViewById(R.id.flMainMiniItem);
    }
}
