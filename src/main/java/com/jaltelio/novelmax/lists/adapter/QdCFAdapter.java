/*
 * Binds a list of books that shows only a localized name and a cover per row, with a click
 * listener carrying the adapter and the book. The caller assigns books; until it is set the count
 * is zero.
 */
package com.jaltelio.novelmax.lists.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppUtils;
import app.callback.QdCFListener;
import app.click.AdapterItemClickListener;
import app.click.ItemInflater;
import app.util.ImageLoader;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.lists.viewholders.QdCFHolder;
import com.jaltelio.novelmax.netdata.QdBook;

import java.util.List;

public class QdCFAdapter extends RecyclerView.Adapter {

    public QdCFListener listener;
    public QdCFAdapter(QdCFListener listener) {
        this.listener = listener;
    }
    public List<QdBook> books;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new QdCFHolder(ItemInflater.inflate(viewGroup,R.layout.item_qd_cf,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        QdCFHolder qdCFHolder = (QdCFHolder) holder;
        QdBook qdBook = books.get(i);
        // A null entry returns early, leaving the holder's previous title, cover and click
        // listener in place.
        if(qdBook == null)
            return;
        qdCFHolder.title.setText(AppUtils.localize(qdBook.bookName));
        ImageLoader.load(qdBook.cover,qdCFHolder.cover);
        qdCFHolder.item.setOnClickListener(new AdapterItemClickListener(this,qdBook));
    }

    @Override
    public int getItemCount() {
        return books == null ? 0 : books.size();
    }
}
