/*
 * Binds search results, highlighting the current keyword inside the localized book name, author
 * and trimmed intro. The keyword field is read at bind time, so a changed keyword shows only in
 * rows bound after the change. Clicks carry the result and its position.
 */
package com.jaltelio.novelmax.lists.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppUtils;
import app.callback.SearchListener;
import app.click.ItemInflater;
import app.click.PositionClickListener;
import app.util.ImageLoader;
import app.util.UiUtils;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.application.QiDianApp;
import com.jaltelio.novelmax.lists.viewholders.OfSearchHolder;
import com.jaltelio.novelmax.netdata.SearBook;

import java.util.List;

public class OfSearchAdapter extends RecyclerView.Adapter {

    public SearchListener listener;
    /**
     * Search term passed to highlightMatches for the name, author and intro.
     */
    public String keyword;

    public OfSearchAdapter(SearchListener listener) {
        this.listener = listener;
    }
    public List<SearBook> items;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new OfSearchHolder(ItemInflater.inflate(viewGroup,R.layout.item_of_search,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        OfSearchHolder ofSearchHolder = (OfSearchHolder) holder;
        SearBook searBook = items.get(i);
        if(searBook == null)
            return;
        // If a step throws, the views set before it keep their new values, while the later ones
        // keep whatever the recycled holder showed before.
        try {
            ofSearchHolder.name.setText(UiUtils.highlightMatches(AppUtils.localize(searBook.bookName),keyword));
            // subClass is shown as is, without localizing or highlighting.
            ofSearchHolder.genre.setText(searBook.subClass);
            ofSearchHolder.author.setText(UiUtils.highlightMatches(AppUtils.localize(searBook.author),keyword));
            ImageLoader.load(searBook.cover,ofSearchHolder.image);
            // An empty or null intro clears the category text.
            if(!TextUtils.isEmpty(searBook.intro)) {
                ofSearchHolder.category.setText(UiUtils.highlightMatches(AppUtils.localize(searBook.intro.trim()),keyword));
            } else {
                ofSearchHolder.category.setText("");
            }
            // The formatted star value is followed directly by the score string.
            ofSearchHolder.score.setText(UiUtils.formatScore(searBook.star)+QiDianApp.getAppString(R.string.score));
            ofSearchHolder.item.setOnClickListener(new PositionClickListener(this,searBook,i));
        } catch (Exception e) {
            // errors while binding a row are ignored
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
