/*
 * Caches a row's two images and item view, each found by id once within the given view.
 */
package com.jaltelio.novelmax.lists.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;

public class QdPafersHolder extends RecyclerView.ViewHolder {
    public ImageView image,back;
    public View item;
    public QdPafersHolder(View itemView) {
        super(itemView);
        image=itemView.findViewById(R.id.ivQdPafers);
        // Must be an ImageView, or the assignment throws ClassCastException.
        back=itemView.findViewById(R.id.ivQdBack);
        item=itemView.findViewById(R.id.itemQdPafers);
    }
}
