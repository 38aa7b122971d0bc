/*
 * Lists reader fonts with one of three looks: selected, not yet downloaded with size and progress,
 * or downloaded but not selected. Selection is kept on the LoadFont objects themselves, and
 * selectPosition rewrites it for the whole list before a full refresh. Each row's tap carries its
 * position and font to PositionClickListener.
 */
package com.jaltelio.novelmax.lists.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.fontgetter.LoadFont;
import com.jaltelio.novelmax.lists.viewholders.LoadFontHolder;

import app.analytics.AppUtils;

import app.click.ItemInflater;
import app.click.PositionClickListener;

import app.callback.FontChangeListener;

import java.util.List;

public class LoadFontAdapter extends RecyclerView.Adapter {

    public FontChangeListener listener;

    /**
     * The isChecked, isDownload and percent flags on these objects drive each row's look; the
     * adapter holds no separate state.
     */
    public List<LoadFont> fonts;

    public LoadFontAdapter(FontChangeListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ItemInflater.inflate(parent, R.layout.item_load_font, parent, false);
        return new LoadFontHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LoadFontHolder loadFontHolder = (LoadFontHolder) holder;
        LoadFont qdFont = fonts.get(position);
        loadFontHolder.item.setOnClickListener(new PositionClickListener(LoadFontAdapter.this, position, qdFont));
        loadFontHolder.name.setText(qdFont.qdFontName);
        // A checked font shows only the selected mark, whether or not its download flag is set.
        if (qdFont.isChecked) {
            loadFontHolder.item.setSelected(true);
            loadFontHolder.selected.setVisibility(View.VISIBLE);
            loadFontHolder.download.setVisibility(View.GONE);
            loadFontHolder.progress.setVisibility(View.GONE);
        } else {
            // A font that is neither checked nor downloaded shows its size label and progress bar,
            // so the download can be followed.
            if (!qdFont.isDownload) {
                loadFontHolder.item.setSelected(false);
                loadFontHolder.selected.setVisibility(View.GONE);
                loadFontHolder.download.setVisibility(View.VISIBLE);
                loadFontHolder.progress.setVisibility(View.VISIBLE);
            } else {
                loadFontHolder.item.setSelected(false);
                loadFontHolder.selected.setVisibility(View.GONE);
                loadFontHolder.download.setVisibility(View.GONE);
                loadFontHolder.progress.setVisibility(View.GONE);
            }
        }
        // These are set whatever the state, so hidden views also carry current values when a later
        // bind shows them.
        loadFontHolder.download.setText(qdFont.qdFontMb);
        loadFontHolder.name.setText(AppUtils.localize(qdFont.qdFontName));
        loadFontHolder.progress.setProgress(qdFont.percent);
    }

    /**
     * Afterwards at most one font is checked; a position outside the list leaves none checked. A
     * null list returns without a refresh.
     */
    public void selectPosition(int position) {
        if (fonts == null) {
            return;
        }
        for (int i = 0; i < fonts.size(); i++) {
            LoadFont qdFont = fonts.get(i);
            qdFont.isChecked = position == i;
        }
        // A full refresh is used because two rows change at once, the old and the new selection.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return fonts == null ? 0 : fonts.size();
    }
}
