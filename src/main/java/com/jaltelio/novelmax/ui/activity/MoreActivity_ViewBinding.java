package com.jaltelio.novelmax.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.task.ClickListener;
import app.task.ViewFinder;

import butterknife.Unbinder;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.customwidget.QiDianLoading;

/**
 * Binds MoreActivity's three fields. ivBack has no field and is kept in ivBackView only to carry
 * the listener that calls target.click.
 */
public class MoreActivity_ViewBinding implements Unbinder {
    public View ivBackView;

    @UiThread
    public MoreActivity_ViewBinding(final MoreActivity target, View source) {
        target.moreRecycler = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.moreRecycler,
                "field 'moreRecycler'"), R.id.moreRecycler,
                "field 'moreRecycler'", RecyclerView.class);
        target.qidianLoading = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.qidianLoading,
                "field 'qidianLoading'"), R.id.qidianLoading,
                "field 'qidianLoading'", QiDianLoading.class);
        target.tvMoreName = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvMoreName,
                "field 'tvMoreName'"), R.id.tvMoreName,
                "field 'tvMoreName'", TextView.class);
        (ivBackView = ViewFinder.findRequiredView(source, R.id.ivBack, "method 'click'")).setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
    }
}
