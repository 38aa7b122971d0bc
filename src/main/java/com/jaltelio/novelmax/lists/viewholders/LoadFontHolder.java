/*
 * Caches a row's name and download texts, selected image, progress bar and item view, each looked
 * up once by id.
 */
package com.jaltelio.novelmax.lists.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;

public class LoadFontHolder extends RecyclerView.ViewHolder {
    public View item;
    public TextView name,download;
    public ImageView selected;
    public ProgressBar progress;
    
    public LoadFontHolder(View itemView) {
        super(itemView);
        item=itemView.findViewById(R.id.itemLoadFont);
        name=itemView.findViewById(R.id.tvLoadName);
        selected=itemView.findViewById(R.id.tvLoadSele);
        download=itemView.findViewById(R.id.tvLoadDonw);
        // Typed ProgressBar, so this id must name a ProgressBar or subclass in the row; a missing
        // id leaves the field null.
        progress=itemView.findViewById(R.id.tvLoadPg);
    }
    
}
