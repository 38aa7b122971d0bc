/*
 * Shows ranked books, one item_super_rank row each. A row holds a QdRankBook's title, description,
 * author, formatted score, qdBookFl text and chapter count, along with its cover. Text fields pass
 * through AppUtils.localize. The constructor stores the BannerCallback in the public listener
 * field, and each row click wraps this adapter and the book in an AdapterItemClickListener.
 */
package com.jaltelio.novelmax.lists.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.application.QiDianApp;
import com.jaltelio.novelmax.lists.viewholders.SuperRankHolder;
import com.jaltelio.novelmax.netdata.minirank.QdRankBook;

import app.click.AdapterItemClickListener;
import app.click.ItemInflater;

import app.callback.BannerCallback;

import app.analytics.AppUtils;

import java.util.List;

import app.util.UiUtils;
import app.util.ImageLoader;

public class SuperRankAdapter extends RecyclerView.Adapter {

    public List<QdRankBook> books;
    public BannerCallback listener;

    public SuperRankAdapter(BannerCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int i) {
        SuperRankHolder holder = (SuperRankHolder) viewHolder;
        final QdRankBook item = books.get(i);
        // A null entry is skipped, so the holder keeps the text, cover and click listener from its
        // previous bind.
        if (item != null) {
            holder.title.setText(AppUtils.localize(item.qdBookTitle));
            holder.category.setText(AppUtils.localize(item.qdBookDesc));
            holder.author.setText(AppUtils.localize(item.qdBookAuthor));
            holder.length.setText(UiUtils.formatScore(item.qdBookSocre));
            holder.percent.setText(AppUtils.localize(item.qdBookFl));
            // The chapter count is joined straight to the localized suffix string, with no
            // separator added here.
            holder.charInfo.setText(item.chapterNum + QiDianApp.getAppString(R.string.chars_bgs));
            //加载图片
            ImageLoader.load(item.qdBookCover, holder.image);
            holder.item.setOnClickListener(new AdapterItemClickListener(this, item));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SuperRankHolder(ItemInflater.inflate(viewGroup, R.layout.item_super_rank, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return books == null ? 0 : books.size();
    }
}
