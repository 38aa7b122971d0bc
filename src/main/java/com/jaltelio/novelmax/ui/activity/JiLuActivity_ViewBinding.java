/*
 * Connects JiLuActivity's list and loading view to the layout and sends both the back button and
 * the clear button to the one click method. That method tells them apart by view id. Each button
 * gets its own debouncing listener. unbind removes both listeners and drops both references, while
 * the target's view fields stay set.
 */
package com.jaltelio.novelmax.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.customwidget.QiDianLoading;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JiLuActivity_ViewBinding implements Unbinder {
    public View backView;
    public View clearView;

    @UiThread
    public JiLuActivity_ViewBinding(JiLuActivity target, View source) {
        // findRequiredView throws when the id is absent, and castView throws on a type mismatch.
        // Both messages name the quoted field.
        target.listOfJiLu = Utils.castView(Utils.findRequiredView(source, R.id.listOfJiLu, "field 'listOfJiLu'"), R.id.listOfJiLu, "field 'listOfJiLu'", RecyclerView.class);
        target.qidianLoading = Utils.castView(Utils.findRequiredView(source, R.id.qidianLoading, "field 'qidianLoading'"), R.id.qidianLoading, "field 'qidianLoading'", QiDianLoading.class);
        backView = Utils.findRequiredView(source, R.id.ivBack, "method 'click'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The second button feeds the same click method. The switch on the id in click is what
        // separates clearing from going back.
        clearView = Utils.findRequiredView(source, R.id.jiluClear, "method 'click'");
        clearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @UiThread
    public void unbind() {
        // Both listeners are cleared before their references are set to null, so neither button
        // keeps the target reachable.
        backView.setOnClickListener(null);
        backView = null;
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
