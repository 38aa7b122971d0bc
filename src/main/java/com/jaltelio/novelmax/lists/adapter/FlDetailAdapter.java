/*
 * Shows the books of a category listing as rows with cover, name, a summary line, score, author
 * and class names. The summary prefers the intro, then the joined tags, and otherwise is left
 * blank. A null entry in the list is skipped, and that row keeps whatever it showed before.
 * Tapping a row hands the adapter and the book to AdapterItemClickListener.
 */
package com.jaltelio.novelmax.lists.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.lists.viewholders.PopularHolder;
import com.jaltelio.novelmax.netdata.fl.FlDetailBook;

import app.analytics.AppUtils;

import app.click.AdapterItemClickListener;
import app.click.ItemInflater;

import app.callback.FlDetailListener;

import app.util.ImageLoader;
import app.util.UiUtils;

import java.util.List;

public class FlDetailAdapter extends RecyclerView.Adapter {

    /**
     * Kept here so that code reaching this adapter can forward row events to it.
     */
    public FlDetailListener listener;

    /**
     * May stay null until data arrives, in which case getItemCount reports 0.
     */
    public List<FlDetailBook> books;

    public FlDetailAdapter(FlDetailListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ItemInflater.inflate(parent, R.layout.item_fl_detail, parent, false);
        return new PopularHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PopularHolder popularHolder = (PopularHolder) holder;
        FlDetailBook flDetailBook = books.get(position);
        if (flDetailBook != null) {
            popularHolder.name.setText(AppUtils.localize(flDetailBook.bookName));
            // The intro takes priority, and tags are used only when the intro is empty. With
            // neither, the category text is cleared.
            if (!TextUtils.isEmpty(flDetailBook.intro)) {
                popularHolder.category.setText(AppUtils.localize(flDetailBook.intro.trim()));
            } else if (flDetailBook.tag != null && !flDetailBook.tag.isEmpty()) {
                // Tags are joined with " | " and no separator after the last one, so ["A", "B",
                // "C"] becomes "A | B | C".
                String tags = "";
                for (int i = 0; i < flDetailBook.tag.size(); i++) {
                    int lastIndex = flDetailBook.tag.size() - 1;
                    StringBuilder stringBuilder = new StringBuilder(tags);
                    tags = stringBuilder.append(i < lastIndex ? flDetailBook.tag.get(i) + " | " : flDetailBook.tag.get(i)).toString();
                }
                popularHolder.category.setText(tags);
            } else {
                popularHolder.category.setText("");
            }
            ImageLoader.load(flDetailBook.cover, popularHolder.cover);
            // The star value is turned into display text by UiUtils.formatScore.
            popularHolder.percent.setText(UiUtils.formatScore(flDetailBook.star));
            // The readers view holds the author here, and charInfo and subCategory hold the main
            // and sub class names.
            popularHolder.readers.setText(AppUtils.localize(flDetailBook.author));
            popularHolder.charInfo.setText(AppUtils.localize(flDetailBook.bigClass));
            popularHolder.subCategory.setText(AppUtils.localize(flDetailBook.subClass));
            // The listener takes this adapter and the book, not a position, so a tap acts on the
            // bound object.
            popularHolder.item.setOnClickListener(new AdapterItemClickListener(FlDetailAdapter.this, flDetailBook));
        }
    }

    @Override
    public int getItemCount() {
        return books == null ? 0 : books.size();
    }
}
