/*
 * Caches a row's title, item and tag views, each found by id once; tag stays a plain View, so any
 * widget class fits.
 */
package com.jaltelio.novelmax.lists.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;

public class FlMiniTagHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public View item;
    public View tag;
    
    public FlMiniTagHolder(View itemView) {
        super(itemView);
        // Same title id as FlMainMiniHolder; lookups search only this row.
        this.title=itemView.findViewById(R.id.tvFlMainTitle);
        this.item=itemView.findViewById(R.id.itemFlMini);
        this.tag=itemView.findViewById(R.id.ivFlMiniTag);
    }
}
