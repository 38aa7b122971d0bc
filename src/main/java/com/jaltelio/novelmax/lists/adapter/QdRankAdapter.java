/*
 * Binds ranked books onto the same PopularHolder and item_popular layout that PopularAdapter uses,
 * so both lists share one row design. Here the category view shows qdBookFl, and the description
 * is localized without trimming. A click passes the adapter and the book to
 * AdapterItemClickListener.
 */
package com.jaltelio.novelmax.lists.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppUtils;
import app.callback.QdRankListener;
import app.click.AdapterItemClickListener;
import app.click.ItemInflater;
import app.util.ImageLoader;
import app.util.UiUtils;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.application.QiDianApp;
import com.jaltelio.novelmax.lists.viewholders.PopularHolder;
import com.jaltelio.novelmax.netdata.minirank.QdRankBook;

import java.util.List;

public class QdRankAdapter extends RecyclerView.Adapter {

    public QdRankListener listener;
    public QdRankAdapter(QdRankListener listener) {
        this.listener = listener;
    }
    public List<QdRankBook> books;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PopularHolder(ItemInflater.inflate(viewGroup,R.layout.item_popular,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        PopularHolder popularHolder = (PopularHolder) holder;
        QdRankBook book = books.get(i);
        // A null entry returns early and leaves the recycled row's content unchanged.
        if(book == null)
            return;
        popularHolder.name.setText(AppUtils.localize(book.qdBookTitle));
        // The chapter count is followed by its suffix, so 120 gives "120" and then the zhan_qd
        // text.
        popularHolder.charInfo.setText(book.chapterNum + QiDianApp.getAppString(R.string.zhan_qd));
        popularHolder.category.setText(AppUtils.localize(book.qdBookFl));
        popularHolder.content.setText(AppUtils.localize(book.qdBookDesc));
        ImageLoader.load(book.qdBookCover,popularHolder.cover);
        popularHolder.percent.setText(UiUtils.formatScore(book.qdBookSocre));
        // qdBookPer is formatted by formatFansCount for the readers view.
        popularHolder.readers.setText(UiUtils.formatFansCount(book.qdBookPer));
        popularHolder.item.setOnClickListener(new AdapterItemClickListener(this,book));
    }

    @Override
    public int getItemCount() {
        return books == null ? 0 : books.size();
    }
}
