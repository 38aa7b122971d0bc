/*
 * Binds tag or category result books onto PopularHolder using the item_qd_tags layout. Each row
 * gets a localized name, a cover and a formatted score, with the author in the readers view and
 * the class name in the charInfo view. A click listener carries the adapter and the book.
 */
package com.jaltelio.novelmax.lists.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppUtils;
import app.callback.FlDetailListener;
import app.click.AdapterItemClickListener;
import app.click.ItemInflater;
import app.util.ImageLoader;
import app.util.UiUtils;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.lists.viewholders.PopularHolder;
import com.jaltelio.novelmax.netdata.fl.FlDetailBook;

import java.util.List;

public class QdTagAdapter extends RecyclerView.Adapter {

    public FlDetailListener listener;
    public QdTagAdapter(FlDetailListener listener) {
        this.listener = listener;
    }
    public List<FlDetailBook> books;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PopularHolder(ItemInflater.inflate(viewGroup,R.layout.item_qd_tags,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        PopularHolder popularHolder = (PopularHolder) holder;
        FlDetailBook book = books.get(i);
        if(book == null)
            return;
        popularHolder.name.setText(AppUtils.localize(book.bookName));
        // The intro wins and tags are used only when it is empty; if both are missing, the
        // category text is cleared.
        if(!TextUtils.isEmpty(book.intro)) {
            popularHolder.category.setText(AppUtils.localize(book.intro.trim()));
        } else if(book.tag != null && !book.tag.isEmpty()) {
            // no intro: show the tags joined by " | "
            String intro = "";
            for(int j = 0; j < book.tag.size(); j ++) {
                // Every tag but the last gets " | " appended, so ["A", "B", "C"] becomes "A | B |
                // C", and a single tag has no separator.
                intro = intro + (j < book.tag.size()-1 ? book.tag.get(j) + " | " : book.tag.get(j));
            }
            popularHolder.category.setText(intro);
        } else {
            popularHolder.category.setText("");
        }
        ImageLoader.load(book.cover,popularHolder.cover);
        popularHolder.percent.setText(UiUtils.formatScore(book.star));
        // An empty or null subClass falls back to bigClass.
        String type = TextUtils.isEmpty(book.subClass) ? book.bigClass : book.subClass;
        // The readers view shows the author here, and the charInfo view below shows the class.
        popularHolder.readers.setText(AppUtils.localize(book.author));
        popularHolder.charInfo.setText(AppUtils.localize(type));
        popularHolder.item.setOnClickListener(new AdapterItemClickListener(this,book));
    }

    @Override
    public int getItemCount() {
        return books == null ? 0 : books.size();
    }
}
