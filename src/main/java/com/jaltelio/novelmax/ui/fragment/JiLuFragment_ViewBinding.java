/*
 * Binds JiLuFragment's list and loading views from the inflated layout by id, failing with the
 * quoted field name if a view is missing or has the wrong type.
 */
package com.jaltelio.novelmax.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.customwidget.QiDianLoading;

import butterknife.internal.Utils;

public class JiLuFragment_ViewBinding implements Unbinder {
  @UiThread
  public JiLuFragment_ViewBinding(JiLuFragment target, View source) {
	// Both fields must be bound before initView, which uses them at once.
	target.listOfJiLu = Utils.castView(Utils.findRequiredView(source, R.id.listOfJiLu, "field 'listOfJiLu'"), R.id.listOfJiLu, "field 'listOfJiLu'", ((Class<RecyclerView>)(Class<?>)RecyclerView.class));
	target.qidianLoading = Utils.castView(Utils.findRequiredView(source, R.id.qidianLoading, "field 'qidianLoading'"), R.id.qidianLoading, "field 'qidianLoading'", ((Class<QiDianLoading>)(Class<?>)QiDianLoading.class));
  }

  @Override
  @UiThread
  public void unbind() {
    // Only fields are bound, so there is no listener to detach.
  }
}
