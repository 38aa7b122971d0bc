/*
 * Assigns FLDetailFragment's three bound fields: the book list, the refresh layout and the loading
 * widget. Each view is found in the source and cast to its field type. findRequiredView fails when
 * an id is missing from the layout, and castView fails when the view found has another type.
 * unbind is empty, so the fields keep their views after unbinding.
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

public class FLDetailFragment_ViewBinding implements Unbinder {
  @UiThread
  public FLDetailFragment_ViewBinding(FLDetailFragment target, View source) {
    target.qidianBooks = Utils.castView(Utils.findRequiredView(source, R.id.qidianBooks, "field 'qidianBooks'"), R.id.qidianBooks, "field 'qidianBooks'", RecyclerView.class);
    target.refreshItem = Utils.castView(Utils.findRequiredView(source, R.id.refreshItem, "field 'refreshItem'"), R.id.refreshItem, "field 'refreshItem'", SmartRefreshLayout.class);
    target.qidianLoading = Utils.castView(Utils.findRequiredView(source, R.id.qidianLoading, "field 'qidianLoading'"), R.id.qidianLoading, "field 'qidianLoading'", QiDianLoading.class);
  }

  @Override
  public void unbind() {
  }
}
