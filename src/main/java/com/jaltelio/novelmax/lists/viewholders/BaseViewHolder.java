package com.jaltelio.novelmax.lists.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;

import ui.NavBarHelper;
import ui.IndicatorStyle;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public IndicatorStyle<T> binder;

    /**
     * binder must be non-null and a NavBarHelper instance, or construction fails with
     * NullPointerException or ClassCastException.
     */
    public BaseViewHolder(View itemView ,IndicatorStyle<T> binder) {
        super(itemView);

        this.binder = binder;

        // the binder looks the views up itself
        NavBarHelper helper=(NavBarHelper)binder;
        // Each view found must match its cast type, or construction throws ClassCastException.
        helper.beginImage=(ImageView)helper.findView(R.id.ivBeginImg);
        helper.selectImage=(ImageView)helper.findView(R.id.ivTxtSele);
        helper.title=(TextView)helper.findView(R.id.ivTxtTitle);
        helper.content=(LinearLayout)helper.findView(R.id.txtItemContent);
        helper.fileImage=(ImageView)helper.findView(R.id.ivFileTxt);
        helper.fileLength=(TextView)helper.findView(R.id.ivFileLength);
        helper.time=(TextView)helper.findView(R.id.tvTxtTime);
        helper.cute=(TextView)helper.findView(R.id.tvTxtCute);
    }
    
}
