/*
 * Caches a row's four texts, two images, a RelativeLayout, and author, item and more views, each
 * looked up once by id.
 */
package com.jaltelio.novelmax.lists.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;

/**
 * 起点书架
 */
public class QdSaveHolder extends RecyclerView.ViewHolder{
    public TextView mode,title,current,end;
    public View author,item,more;
    public ImageView image,up;
    public RelativeLayout saveTo;
    public QdSaveHolder(View itemView) {
        super(itemView);
        mode=itemView.findViewById(R.id.tvQdSaveMode);
        // Kept as a plain View, so the author view may be of any widget class.
        author=itemView.findViewById(R.id.tvQdSaveAuthor);
        title=itemView.findViewById(R.id.tvQdSaveTitle);
        current=itemView.findViewById(R.id.tvQdSaveCurr);
        end=itemView.findViewById(R.id.tvQdSaveEnd);
        image=itemView.findViewById(R.id.ivSaveImg);
        up=itemView.findViewById(R.id.tvQdSaveUP);
        // Typed RelativeLayout, so a view of another class under this id throws ClassCastException
        // when assigned.
        saveTo=itemView.findViewById(R.id.tvQdSaveTo);
        item=itemView.findViewById(R.id.itemSave);
        more=itemView.findViewById(R.id.ivQdSaveMore);
    }
}
