/*
 * Binds WebViewActivity's container field by finding R.id.webViewQiDian in the source and casting
 * it to LinearLayout, and routes clicks on the back view to clickItem through a debouncing
 * listener. unbind is empty, so neither the field nor the listener is cleared.
 */
package com.jaltelio.novelmax.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lanrennovel.sparing.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebViewActivity_ViewBinding implements Unbinder {
  public View backView;

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    target.webViewQiDian = Utils.castView(Utils.findRequiredView(source, R.id.webViewQiDian, "field 'webViewQiDian'"), R.id.webViewQiDian, "field 'webViewQiDian'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'clickItem'");
    // Keeps the back view whose click listener is set below.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
