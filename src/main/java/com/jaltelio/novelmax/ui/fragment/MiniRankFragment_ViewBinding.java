/*
 * Binds MiniRankFragment's single RecyclerView by id from the inflated layout, failing with the
 * quoted field name if it is missing or of another type.
 */
package com.jaltelio.novelmax.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lanrennovel.sparing.R;

import butterknife.internal.Utils;

public class MiniRankFragment_ViewBinding implements Unbinder {
  @UiThread
  public MiniRankFragment_ViewBinding(MiniRankFragment target, View source) {
	target.miniRankRecycler = Utils.castView(Utils.findRequiredView(source, R.id.miniRankRecycler, "field 'miniRankRecycler'"), R.id.miniRankRecycler, "field 'miniRankRecycler'", ((Class<RecyclerView>)(Class<?>)RecyclerView.class));
  }

  /**
   * Left empty, so the bound field keeps its reference after unbinding.
   */
  @Override
  public void unbind() {
  }
}
