/*
 * Shows a single-choice list of background options. Each row draws its backHolderResource drawable
 * and a marker image that is visible only for the selected entry. selectItem rewrites every
 * entry's selected flag and rebinds all rows.
 */
package com.jaltelio.novelmax.lists.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ItemInflater;
import app.click.PositionClickListener;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.lists.viewholders.QdPafersHolder;
import com.jaltelio.novelmax.pagecore.QdPafers;

import java.util.List;

public class QdPafersAdapter extends RecyclerView.Adapter {

    public QdPafersAdapter(SelectListener listener) {
        this.listener = listener;
    }

    public List<QdPafers> items;


    public SelectListener listener;
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new QdPafersHolder(ItemInflater.inflate(viewGroup,R.layout.item_qd_apfers,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        QdPafersHolder qdPafersHolder = (QdPafersHolder) holder;
        QdPafers pafers = items.get(i);
        if(pafers == null)
            return;
        // GONE rather than INVISIBLE, so the marker takes no space when its entry is unselected.
        qdPafersHolder.image.setVisibility(pafers.selected ? View.VISIBLE : View.GONE);
        qdPafersHolder.back.setImageResource(pafers.backHolderResource);
        qdPafersHolder.item.setOnClickListener(new PositionClickListener(this,i,pafers));
    }

    /**
     * Marks only the entry at position as selected: with four items, selectItem(2) leaves [false,
     * false, true, false], and a position outside the list clears every flag; notifyDataSetChanged
     * then redraws the markers.
     */
    public void selectItem(int position) {
        for(int i = 0; i < items.size(); i ++) {
            items.get(i).selected = i == position;
        }
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Type of the constructor argument; it declares no methods.
     */
    public interface SelectListener{}
}
