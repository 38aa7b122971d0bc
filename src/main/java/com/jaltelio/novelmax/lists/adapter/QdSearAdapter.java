/*
 * Binds search suggestion strings, highlighting the current keyword inside each one, and passes
 * the tapped string to AdapterItemClickListener. keywords holds the rows and keyword the term to
 * mark.
 */
package com.jaltelio.novelmax.lists.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppUtils;
import app.callback.QdSearListener;
import app.click.AdapterItemClickListener;
import app.click.ItemInflater;
import app.util.UiUtils;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.lists.viewholders.QdSearHolder;

import java.util.List;

public class QdSearAdapter extends RecyclerView.Adapter {

    public QdSearListener listener;
    public QdSearAdapter(QdSearListener listener) {
        this.listener = listener;
    }
    public List<String> keywords;
    public String keyword;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new QdSearHolder(ItemInflater.inflate(viewGroup,R.layout.item_qd_sear,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        QdSearHolder qdSearHolder = (QdSearHolder) holder;
        String recourd = keywords.get(i);
        if (recourd == null)
            return;
        // Both the record and the keyword are localized before highlighting, so they are matched
        // in the same localized form.
        qdSearHolder.match.setText(UiUtils.highlightMatches(AppUtils.localize(recourd),AppUtils.localize(keyword)));
        qdSearHolder.item.setOnClickListener(new AdapterItemClickListener(this,recourd));
    }

    @Override
    public int getItemCount() {
        return keywords == null ? 0 : keywords.size();
    }
}
