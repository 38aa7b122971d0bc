/*
 * Connects ChildRankActivity's view fields and back button to the layout. Each required view is
 * found by id, checked against its field's type and assigned to the target. ivBack is wired
 * through a debouncing listener into clickItem. unbind clears only that listener and the reference
 * to the back view.
 */
package com.jaltelio.novelmax.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.customwidget.QiDianLoading;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChildRankActivity_ViewBinding implements Unbinder {
    public View backView;

    @UiThread
    public ChildRankActivity_ViewBinding(ChildRankActivity target, View source) {
        // A missing id or a view of the wrong class throws at once, and the quoted field name
        // appears in the error message.
        target.cateListTab = Utils.castView(Utils.findRequiredView(source, R.id.flMainTablay, "field 'cateListTab'"), R.id.flMainTablay, "field 'cateListTab'", MagicIndicator.class);
        target.cateListPage = Utils.castView(Utils.findRequiredView(source, R.id.cateListPage, "field 'cateListPage'"), R.id.cateListPage, "field 'cateListPage'", ViewPager.class);
        target.tvCateListTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvCateListTitle, "field 'tvCateListTitle'"), R.id.tvCateListTitle, "field 'tvCateListTitle'", TextView.class);
        target.qidianLoading = Utils.castView(Utils.findRequiredView(source, R.id.qidianLoading, "field 'qidianLoading'"), R.id.qidianLoading, "field 'qidianLoading'", QiDianLoading.class);
        backView = Utils.findRequiredView(source, R.id.ivBack, "method 'clickItem'");
        // Debouncing ignores a second click that comes too close after the first, so finish is not
        // requested twice.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickItem(p0);
            }
        });
    }

    @Override
    @UiThread
    public void unbind() {
        // Clearing the listener breaks the link from the back view to the target before the field
        // is dropped.
        backView.setOnClickListener(null);
        backView = null;
    }
}
