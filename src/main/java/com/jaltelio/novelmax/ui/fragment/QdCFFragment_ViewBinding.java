/*
 * Binds the fragment's views for ButterKnife. The constructor finds each view in source and casts
 * it into the matching QdCFFragment field. Every clickable view gets a DebouncingOnClickListener
 * that forwards to target.click and is also kept in a field here. unbind uses those fields to
 * remove the listeners and release the views. The night icon and label, the name label and the set
 * image are bound as fields only and get no listener.
 */
package com.jaltelio.novelmax.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.customwidget.QiDianSetting;
import com.jaltelio.novelmax.customwidget.SettingLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QdCFFragment_ViewBinding implements Unbinder {
  @UiThread
  public QdCFFragment_ViewBinding(final QdCFFragment target, View source) {
    View view;
    // findRequiredView throws when the id is missing from source, and castView throws when the
    // view has another type, so a layout mismatch fails here at bind time.
    view = Utils.findRequiredView(source, R.id.qdCfSex, "field 'qdCfSex' and method 'click'");
    target.qdCfSex = Utils.castView(view, R.id.qdCfSex, "field 'qdCfSex'", SettingLayout.class);
    sexView = view;
    // The debouncing listener drops rapid repeat clicks, then calls click with the tapped view;
    // the view's id picks the case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qdISave, "field 'qdISave' and method 'click'");
    target.qdISave = Utils.castView(view, R.id.qdISave, "field 'qdISave'", SettingLayout.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qdYy, "field 'qdYy' and method 'click'");
    target.qdYy = Utils.castView(view, R.id.qdYy, "field 'qdYy'", SettingLayout.class);
    yyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Field-only bindings: no listener is set, so they have no field here and nothing to clear in
    // unbind.
    target.ivNightImg = Utils.castView(Utils.findRequiredView(source, R.id.ivNightImg, "field 'ivNightImg'"), R.id.ivNightImg, "field 'ivNightImg'", ImageView.class);
    target.tvNightRes = Utils.castView(Utils.findRequiredView(source, R.id.tvNightRes, "field 'tvNightRes'"), R.id.tvNightRes, "field 'tvNightRes'", TextView.class);
    target.tvCfName = Utils.castView(Utils.findRequiredView(source, R.id.tvCfName, "field 'tvCfName'"), R.id.tvCfName, "field 'tvCfName'", TextView.class);
    target.ivSetImg = Utils.castView(Utils.findRequiredView(source, R.id.ivSetImg, "field 'ivSetImg'"), R.id.ivSetImg, "field 'ivSetImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qdCfCleanCache, "field 'qdCfCleanCache' and method 'click'");
    target.qdCfCleanCache = Utils.castView(view, R.id.qdCfCleanCache, "field 'qdCfCleanCache'", QiDianSetting.class);
    cleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qdCfVer, "field 'qdCfVer' and method 'click'");
    target.qdCfVer = Utils.castView(view, R.id.qdCfVer, "field 'qdCfVer'", QiDianSetting.class);
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Click-only bindings: the view goes into no fragment field and is kept here only for unbind.
    view = Utils.findRequiredView(source, R.id.qdCfShare, "method 'click'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fcLayoutNight, "method 'click'");
    nightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qdweb, "method 'click'");
    webView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qdFeedback, "method 'click'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    sexView.setOnClickListener(null);
    sexView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    yyView.setOnClickListener(null);
    yyView = null;
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    nightView.setOnClickListener(null);
    nightView = null;
    webView.setOnClickListener(null);
    webView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }

  /**
   * Views that carry listeners, kept only so unbind can reach them.
   */
  public View sexView;

  public View saveView;

  public View yyView;

  public View cleanCacheView;

  public View versionView;

  public View shareView;

  public View nightView;

  public View webView;

  public View feedbackView;
}
