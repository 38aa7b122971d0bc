/*
 * Caches a book row's text views, image and item view, each found by id once so binding code can
 * set them directly.
 */
package com.jaltelio.novelmax.lists.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;

public class JiLuHolder extends RecyclerView.ViewHolder {
    public TextView name,charInfo,percent,readers,category;
    public View item;
    public ImageView image;
    public  JiLuHolder(View itemView){
        super(itemView);
        name=itemView.findViewById(R.id.tvJiLuName);
        charInfo=itemView.findViewById(R.id.tvJiLuChar);
        category=itemView.findViewById(R.id.tvJiLuFl);
        // Must resolve to an ImageView; another class under this id makes the assignment throw
        // ClassCastException.
        image=itemView.findViewById(R.id.tvJiLuImg);
        percent=itemView.findViewById(R.id.tvJiLuPercent);
        readers=itemView.findViewById(R.id.tvJiLuPeople);
        item=itemView.findViewById(R.id.popularBook);
    }
}
