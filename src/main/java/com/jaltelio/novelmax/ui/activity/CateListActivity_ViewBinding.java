/*
 * Connects CateListActivity's fields and back button to the views of its inflated layout. The
 * constructor looks up four required views by id, casts each to its field's type and assigns it to
 * the target. It also routes ivBack clicks through a debouncing listener into clickItem. unbind
 * removes only the back listener, and the target's view fields stay set.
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

public class CateListActivity_ViewBinding implements Unbinder {
    public View backView;

    @UiThread
    public CateListActivity_ViewBinding(CateListActivity target, View source) {
        // findRequiredView throws when the id is missing from the layout. castView throws when the
        // view is not of the given class. In both cases the quoted field name appears in the
        // message.
        target.cateListTab = Utils.castView(Utils.findRequiredView(source, R.id.flMainTablay, "field 'cateListTab'"), R.id.flMainTablay, "field 'cateListTab'", MagicIndicator.class);
        target.cateListPage = Utils.castView(Utils.findRequiredView(source, R.id.cateListPage, "field 'cateListPage'"), R.id.cateListPage, "field 'cateListPage'", ViewPager.class);
        target.tvCateListTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvCateListTitle, "field 'tvCateListTitle'"), R.id.tvCateListTitle, "field 'tvCateListTitle'", TextView.class);
        target.qidianLoading = Utils.castView(Utils.findRequiredView(source, R.id.qidianLoading, "field 'qidianLoading'"), R.id.qidianLoading, "field 'qidianLoading'", QiDianLoading.class);
        backView = Utils.findRequiredView(source, R.id.ivBack, "method 'clickItem'");
        // The debouncing listener drops clicks that come too close after the previous one, so a
        // double tap cannot call finish twice.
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
        // The listener is cleared before the reference is dropped, so the back view no longer
        // holds the target through the listener.
        backView.setOnClickListener(null);
        backView = null;
    }
}
