/*
 * Binds MoreActivity's recycler, loading view and title to their views in source, failing with the
 * quoted description when one is missing or has the wrong type, and sends taps on the back icon
 * through a debouncing listener to target.click.
 */
package com.jaltelio.novelmax.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.customwidget.QiDianLoading;

public class MoreActivity_ViewBinding implements Unbinder {
    /**
     * Holds the back icon, the only view given a listener here; it has no matching field on the
     * target.
     */
    public View ivBackView;

    @UiThread
    public MoreActivity_ViewBinding(final MoreActivity target, View source) {
        target.moreRecycler = Utils.castView(Utils.findRequiredView(source, R.id.moreRecycler,
                "field 'moreRecycler'"), R.id.moreRecycler,
                "field 'moreRecycler'", RecyclerView.class);
        target.qidianLoading = Utils.castView(Utils.findRequiredView(source, R.id.qidianLoading,
                "field 'qidianLoading'"), R.id.qidianLoading,
                "field 'qidianLoading'", QiDianLoading.class);
        target.tvMoreName = Utils.castView(Utils.findRequiredView(source, R.id.tvMoreName,
                "field 'tvMoreName'"), R.id.tvMoreName,
                "field 'tvMoreName'", TextView.class);
        (ivBackView = Utils.findRequiredView(source, R.id.ivBack, "method 'click'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
