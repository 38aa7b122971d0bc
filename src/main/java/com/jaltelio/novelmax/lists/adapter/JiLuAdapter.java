/*
 * Shows a list of books in history rows with cover, name, chapter count, summary, score and reader
 * count. Null entries are skipped, and taps hand the adapter and the book to
 * AdapterItemClickListener.
 */
package com.jaltelio.novelmax.lists.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.application.QiDianApp;
import com.jaltelio.novelmax.lists.viewholders.JiLuHolder;
import com.jaltelio.novelmax.netdata.QdBook;

import app.analytics.AppUtils;

import app.click.AdapterItemClickListener;
import app.click.ItemInflater;

import app.callback.QdBookListener;

import app.util.ImageLoader;
import app.util.UiUtils;

import java.util.List;

public class JiLuAdapter extends RecyclerView.Adapter {

    public List<QdBook> books;

    public QdBookListener listener;

    public JiLuAdapter(QdBookListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ItemInflater.inflate(parent, R.layout.item_jilu, parent, false);
        return new JiLuHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        JiLuHolder jiLuHolder = (JiLuHolder) holder;
        QdBook qdBook = books.get(position);
        if (qdBook != null) {
            jiLuHolder.name.setText(AppUtils.localize(qdBook.bookName));
            // A realSize of 0 falls back to chapterSum; realSize 0 and chapterSum 120 shows "120"
            // followed by the zhan_qd text.
            jiLuHolder.charInfo.setText((qdBook.realSize == 0 ? qdBook.chapterSum : qdBook.realSize) + QiDianApp.getAppString(R.string.zhan_qd));
            // Books marked isBookNative show the local-book label instead of their intro.
            jiLuHolder.category.setText(qdBook.isBookNative ? QiDianApp.getAppString(R.string.txt_local_book) : AppUtils.localize(qdBook.intro));
            ImageLoader.load(qdBook.cover, jiLuHolder.image);
            jiLuHolder.percent.setText(UiUtils.formatScore(qdBook.star));
            // The amount is formatted as a fan count by UiUtils.formatFansCount.
            jiLuHolder.readers.setText(UiUtils.formatFansCount(qdBook.amount));
            jiLuHolder.item.setOnClickListener(new AdapterItemClickListener(JiLuAdapter.this, qdBook));
        }
    }

    @Override
    public int getItemCount() {
        return books == null ? 0 : books.size();
    }
}
