/*
 * Assigns the fragment's loading view, refresh layout and book list from the inflated view,
 * throwing if an id is missing or a view has a different type.
 */
package com.jaltelio.novelmax.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.customwidget.QiDianLoading;
import com.jaltelio.novelmax.views.pullrefresh.SmartRefreshLayout;

import butterknife.internal.Utils;

public class QdTagFragment_ViewBinding implements Unbinder {
  @UiThread
  public QdTagFragment_ViewBinding(QdTagFragment target, View source) {
    target.qidianLoading = Utils.castView(Utils.findRequiredView(source, R.id.qidianLoading, "field 'qidianLoading'"), R.id.qidianLoading, "field 'qidianLoading'", QiDianLoading.class);
    target.refreshItem = Utils.castView(Utils.findRequiredView(source, R.id.refreshItem, "field 'refreshItem'"), R.id.refreshItem, "field 'refreshItem'", SmartRefreshLayout.class);
    target.qidianBooks = Utils.castView(Utils.findRequiredView(source, R.id.qidianBooks, "field 'qidianBooks'"), R.id.qidianBooks, "field 'qidianBooks'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
