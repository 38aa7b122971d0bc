/*
 * Binds a TagActivity's four fields to views found by id in source, failing if any is missing or
 * of the wrong type. Debounced taps on ivBack are routed to clickItem(View). The strip field
 * cateListTab is bound to the flMainTablay id, so the two names differ.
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

public class TagActivity_ViewBinding implements Unbinder {
  public View ivBackView;

  @UiThread
  public TagActivity_ViewBinding(TagActivity target, View source) {
    target.cateListTab = Utils.castView(Utils.findRequiredView(source, R.id.flMainTablay, "field 'cateListTab'"), R.id.flMainTablay, "field 'cateListTab'", MagicIndicator.class);
    target.cateListPage = Utils.castView(Utils.findRequiredView(source, R.id.cateListPage, "field 'cateListPage'"), R.id.cateListPage, "field 'cateListPage'", ViewPager.class);
    target.tvCateListTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvCateListTitle, "field 'tvCateListTitle'"), R.id.tvCateListTitle, "field 'tvCateListTitle'", TextView.class);
    target.qidianLoading = Utils.castView(Utils.findRequiredView(source, R.id.qidianLoading, "field 'qidianLoading'"), R.id.qidianLoading, "field 'qidianLoading'", QiDianLoading.class);
    // ivBack is required only for its listener. No field keeps it in the activity, which ends
    // itself in clickItem.
    ivBackView = Utils.findRequiredView(source, R.id.ivBack, "method 'clickItem'");
    ivBackView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.clickItem(v);
          }
        });
  }

  @Override
  public void unbind() {
  }
}
