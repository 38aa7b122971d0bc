/*
 * Finds FileTxtFragment's file list and title views in the source and casts them to FastRecycler
 * and TextView. It fails when either id is missing or the view has another type. unbind clears
 * nothing, so the fields keep their views.
 */
package com.jaltelio.novelmax.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.views.FastRecycler;

import butterknife.internal.Utils;

public class FileTxtFragment_ViewBinding implements Unbinder {
  @UiThread
  public FileTxtFragment_ViewBinding(FileTxtFragment target, View source) {
    target.qdFileLists = Utils.castView(Utils.findRequiredView(source, R.id.qdFileLists, "field 'qdFileLists'"), R.id.qdFileLists, "field 'qdFileLists'", FastRecycler.class);
    target.tvQdLocalTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvQdLocalTitle, "field 'tvQdLocalTitle'"), R.id.tvQdLocalTitle, "field 'tvQdLocalTitle'", TextView.class);
  }

  @Override
  @UiThread
  public void unbind() {
    // Only fields are bound, so there is no listener to detach.
  }
}
