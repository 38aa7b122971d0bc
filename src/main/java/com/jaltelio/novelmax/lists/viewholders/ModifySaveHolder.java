/*
 * Caches a row's title, cover and check images, plus its text and item views, each looked up once
 * by id.
 */
package com.jaltelio.novelmax.lists.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;

public class ModifySaveHolder extends RecyclerView.ViewHolder {
    public View item;
    public TextView title, category, charInfo, percent, readers;
    public ImageView cover, check;
    
    public ModifySaveHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.tvSaveEtTitle);
        cover = itemView.findViewById(R.id.ivSaveCover);
        check = itemView.findViewById(R.id.ivSaveCheck);
        // JiLuHolder and PopularHolder use these same four ids; each lookup searches only this
        // row, so the shared ids do not clash.
        charInfo = itemView.findViewById(R.id.tvJiLuChar);
        category = itemView.findViewById(R.id.tvJiLuFl);
        percent = itemView.findViewById(R.id.tvJiLuPercent);
        readers = itemView.findViewById(R.id.tvJiLuPeople);
        item = itemView.findViewById(R.id.itemSave);
    }
}
