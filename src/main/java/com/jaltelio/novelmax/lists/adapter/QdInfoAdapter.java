/*
 * Binds CharDetail entries as rows showing the localized t value. Each row gets a click listener
 * that receives the adapter, the entry and its position. details stays null until a caller sets
 * it, and then no rows show.
 */
package com.jaltelio.novelmax.lists.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppUtils;
import app.callback.QdInfoListener;
import app.click.ItemInflater;
import app.click.PositionClickListener;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.lists.viewholders.QdInfoHolder;
import com.jaltelio.novelmax.pagecore.CharDetail;

import java.util.List;

public class QdInfoAdapter extends RecyclerView.Adapter {

    public QdInfoListener listener;

    public QdInfoAdapter(QdInfoListener listener) {
        this.listener = listener;
    }
    public List<CharDetail> details;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new QdInfoHolder(ItemInflater.inflate(viewGroup,R.layout.item_qd_info,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        QdInfoHolder qdInfoHolder = (QdInfoHolder) holder;
        CharDetail charDetail = details.get(i);
        if(charDetail == null)
            return;
        qdInfoHolder.charName.setText(AppUtils.localize(charDetail.t));
        // The position i passed here is the one the row had when it was bound.
        qdInfoHolder.item.setOnClickListener(new PositionClickListener(this,charDetail,i));
    }

    @Override
    public int getItemCount() {
        return details == null ? 0 : details.size();
    }
}
