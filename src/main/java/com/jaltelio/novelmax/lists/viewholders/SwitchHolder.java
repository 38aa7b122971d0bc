/*
 * Caches a row's title text, selector image and item view, each found once by id inside the given
 * view.
 */
package com.jaltelio.novelmax.lists.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;

public class SwitchHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView selector;
    public View item;
    public SwitchHolder(View itemView) {
        super(itemView);
        title=itemView.findViewById(R.id.tvSwitchTitle);
        // Must resolve to an ImageView, else the assignment throws ClassCastException.
        selector=itemView.findViewById(R.id.tvSwitchSele);
        item=itemView.findViewById(R.id.itemSwitch);
    }
}
