/*
 * Caches a row's title text, item view and play image, each looked up once by id within the given
 * view.
 */
package com.jaltelio.novelmax.lists.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;

public class QiDianCharHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public View item;
    public ImageView play;
    
    public QiDianCharHolder(View itemView) {
        super(itemView);
        title=itemView.findViewById(R.id.tvQdCharTitle);
        item=itemView.findViewById(R.id.itemQdChar);
        // Null when the row has no view with this id.
        play=itemView.findViewById(R.id.ivQdCharPlay);
    }
}
