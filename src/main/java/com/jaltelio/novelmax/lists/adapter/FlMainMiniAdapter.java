/*
 * Shows small category tiles, each with a rounded cover image and a title, from a list of mini
 * items. Each cover is loaded through Glide with one shared placeholder image for both loading and
 * error. Tapping a tile hands the adapter and its item to AdapterItemClickListener. A null items
 * list gives zero tiles.
 */
package com.jaltelio.novelmax.lists.adapter;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.application.QiDianApp;
import com.jaltelio.novelmax.lists.viewholders.FlMainMiniHolder;
import com.jaltelio.novelmax.netdata.fl.FlMainMiniItem;

import app.analytics.AppUtils;

import app.click.AdapterItemClickListener;
import app.click.ItemInflater;

import callback.MiniItemListener;

import app.util.UiUtils;

import java.util.List;

public class FlMainMiniAdapter extends RecyclerView.Adapter {

    public MiniItemListener listener;

    public List<FlMainMiniItem> items;

    public FlMainMiniAdapter(MiniItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ItemInflater.inflate(parent, R.layout.item_fl_main_mini, parent, false);
        return new FlMainMiniHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FlMainMiniHolder flMainMiniHolder = (FlMainMiniHolder) holder;
        FlMainMiniItem flMainMiniItem = items.get(position);
        if (flMainMiniItem != null) {
            String cover = flMainMiniItem.qdMiniFlCover;
            // Below Lollipop the URL is switched to plain http; replace changes every "https" in
            // the string, not only the scheme.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                cover = cover.replace("https", "http");
            }
            // The load runs under the application instance rather than the row's context. The
            // image is center-cropped first and its corners then rounded by 4 dp, so the rounding
            // applies to the cropped frame.
            Glide.with(QiDianApp.instance).load(cover)
                    .placeholder(R.mipmap.ic_def_placer)
                    .transform(new CenterCrop(), new RoundedCorners(UiUtils.dpToPxInt(4)))
                    .error(R.mipmap.ic_def_placer)
                    .into(flMainMiniHolder.image);
            flMainMiniHolder.title.setText(AppUtils.localize(flMainMiniItem.qdMiniFlTitle));

            // Binds to the item object itself, so the tap acts on the data shown even after the
            // list is reordered.
            flMainMiniHolder.item.setOnClickListener(new AdapterItemClickListener(FlMainMiniAdapter.this, flMainMiniItem));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
