/*
 * Prepares a file-list row holder by making its binder find and keep the row's widgets. The
 * constructor stores the binder, then fills eight public view fields on it, so later binding code
 * reads those widgets from the binder instead of from this holder.
 */
package com.jaltelio.novelmax.lists.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;

import binder.FileItemBinder;
import binder.ItemBinder;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public ItemBinder<T> binder;

    /**
     * binder must be non-null and a FileItemBinder instance, or construction fails with
     * NullPointerException or ClassCastException.
     */
    public BaseViewHolder(View itemView ,ItemBinder<T> binder) {
        super(itemView);

        this.binder = binder;

        // the binder looks the views up itself
        FileItemBinder helper=(FileItemBinder)binder;
        // Each lookup result is cast to its field's widget class, so a found view of another class
        // throws ClassCastException here.
        helper.statusIcon=(ImageView)helper.findView(R.id.ivBeginImg);
        helper.checkBox=(ImageView)helper.findView(R.id.ivTxtSele);
        helper.nameText=(TextView)helper.findView(R.id.ivTxtTitle);
        helper.infoLayout=(LinearLayout)helper.findView(R.id.txtItemContent);
        helper.typeIcon=(ImageView)helper.findView(R.id.ivFileTxt);
        helper.sizeText=(TextView)helper.findView(R.id.ivFileLength);
        helper.dateText=(TextView)helper.findView(R.id.tvTxtTime);
        helper.countText=(TextView)helper.findView(R.id.tvTxtCute);
    }
    
}
