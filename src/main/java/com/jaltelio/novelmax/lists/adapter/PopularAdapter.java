/*
 * Binds popular-book rows onto PopularHolder: localized title, chapter count with the zhan_qd
 * suffix, trimmed description, cover, formatted score and fan count. Tapping a row hands the
 * adapter and the book to AdapterItemClickListener.
 */
package com.jaltelio.novelmax.lists.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppUtils;
import app.callback.PopularListener;
import app.click.AdapterItemClickListener;
import app.click.ItemInflater;
import app.util.ImageLoader;
import app.util.UiUtils;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.application.QiDianApp;
import com.jaltelio.novelmax.lists.viewholders.PopularHolder;
import com.jaltelio.novelmax.netdata.popular.PopularBook;

import java.util.List;

public class PopularAdapter extends RecyclerView.Adapter {

    public PopularListener listener;
    public PopularAdapter(PopularListener listener) {
        this.listener = listener;
    }
    public List<PopularBook> books;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PopularHolder(ItemInflater.inflate(viewGroup,R.layout.item_popular,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        PopularHolder popularHolder = (PopularHolder) holder;
        PopularBook book = books.get(i);
        // A null entry returns early and leaves the holder's earlier content in place.
        if(book == null)
            return;
        popularHolder.name.setText(AppUtils.localize(book.qdBookTitle));
        // chapterNum is concatenated as is, so 350 becomes "350" followed by the suffix string.
        popularHolder.charInfo.setText(book.chapterNum+QiDianApp.getAppString(R.string.zhan_qd));
        // localize gives "" for a missing qdBookDesc, so it is trimmed after it is localized.
        popularHolder.content.setText(AppUtils.localize(book.qdBookDesc).trim());
        // The category view shows the author here.
        popularHolder.category.setText(AppUtils.localize(book.qdBookAuthor));
        ImageLoader.load(book.qdBookCover,popularHolder.cover);
        popularHolder.percent.setText(UiUtils.formatScore(book.qdBookSocre));
        // qdBookPer goes through formatFansCount and lands in the readers view.
        popularHolder.readers.setText(UiUtils.formatFansCount(book.qdBookPer));
        popularHolder.item.setOnClickListener(new AdapterItemClickListener(this,book));
    }

    @Override
    public int getItemCount() {
        return books == null ? 0 : books.size();
    }
}
