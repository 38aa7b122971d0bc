/*
 * Shows popular books in the same row layout and holder that the category listing uses, filled
 * with this source's fields. A null book entry leaves its row untouched, and taps hand the adapter
 * and book to AdapterItemClickListener.
 */
package com.jaltelio.novelmax.lists.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.application.QiDianApp;
import com.jaltelio.novelmax.lists.viewholders.PopularHolder;
import com.jaltelio.novelmax.netdata.popular.PopularBook;

import app.analytics.AppUtils;

import app.click.AdapterItemClickListener;
import app.click.ItemInflater;

import app.callback.SuperBookView;

import app.util.ImageLoader;
import app.util.UiUtils;

import java.util.List;

public class ManBookAdapter extends RecyclerView.Adapter {

    public List<PopularBook> books;

    public SuperBookView listener;

    public ManBookAdapter(SuperBookView listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This uses item_fl_detail and PopularHolder, the same as FlDetailAdapter, so changes to
        // that layout affect both lists.
        View view = ItemInflater.inflate(parent, R.layout.item_fl_detail, parent, false);
        return new PopularHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PopularHolder popularHolder = (PopularHolder) holder;
        PopularBook book = books.get(position);
        if (book != null) {
            popularHolder.name.setText(AppUtils.localize(book.qdBookTitle));
            // An empty description clears the category text the recycled view last had.
            if (!TextUtils.isEmpty(book.qdBookDesc)) {
                popularHolder.category.setText(AppUtils.localize(book.qdBookDesc.trim()));
            } else {
                popularHolder.category.setText("");
            }
            ImageLoader.load(book.qdBookCover, popularHolder.cover);
            popularHolder.percent.setText(UiUtils.formatScore(book.qdBookSocre));
            // charInfo holds the author here, and subCategory holds the chapter count followed by
            // the chars_bgs text.
            popularHolder.charInfo.setText(AppUtils.localize(book.qdBookAuthor));
            popularHolder.subCategory.setText(book.chapterNum + QiDianApp.getAppString(R.string.chars_bgs));
            // The qdBookPer value is formatted as a fan count.
            popularHolder.readers.setText(UiUtils.formatFansCount(book.qdBookPer));
            popularHolder.item.setOnClickListener(new AdapterItemClickListener(ManBookAdapter.this, book));
        }
    }

    @Override
    public int getItemCount() {
        return books == null ? 0 : books.size();
    }
}
