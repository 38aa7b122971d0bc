/*
 * Binds the reading screen layout to a QiDianActivity. Each required view under source is found,
 * cast where the target field has a narrower type, and assigned to the target. Five clickable
 * views get debouncing listeners that all call the target's single click method with the clicked
 * view. That one handler serves the more, load, back, back-root and save views. The clickable
 * views are also held on this binding. Every lookup is required, so a layout missing any of these
 * ids fails during construction, which must happen on the UI thread after inflation.
 */
package com.jaltelio.novelmax.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.customwidget.QdVideoSee;
import com.jaltelio.novelmax.customwidget.QiDianLoading;
import com.jaltelio.novelmax.pagecore.pagercontent.ContentPage;
import com.jaltelio.novelmax.qdpageconfig.QdPageGuide;
import com.jaltelio.novelmax.qdpageconfig.QdPageHome;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QiDianActivity_ViewBinding implements Unbinder {
  /**
   * Hold the clickable views that receive listeners in the constructor. Of these, only itemMore is
   * also stored on the target.
   */
  public View itemMore;
  public View itemLoadBk;
  public View ivBack;
  public View ivBackRoot;
  public View itemSaveBk;

  @UiThread
  public QiDianActivity_ViewBinding(final QiDianActivity target, View source) {
    target.qidianBottom = Utils.castView(Utils.findRequiredView(source, R.id.qidianBottom, "field 'qidianBottom'"), R.id.qidianBottom, "field 'qidianBottom'", QdPageHome.class);
    target.qidianGuide = Utils.castView(Utils.findRequiredView(source, R.id.qidianGuide, "field 'qidianGuide'"), R.id.qidianGuide, "field 'qidianGuide'", QdPageGuide.class);
    target.qidianReadRes = Utils.castView(Utils.findRequiredView(source, R.id.qidianReadRes, "field 'qidianReadRes'"), R.id.qidianReadRes, "field 'qidianReadRes'", ContentPage.class);
    target.qidianTopBar = Utils.castView(Utils.findRequiredView(source, R.id.qidianTopBar, "field 'qidianTopBar'"), R.id.qidianTopBar, "field 'qidianTopBar'", RelativeLayout.class);
    // qidianBack and itemQiDianBar are looked up without castView, so their target fields hold a
    // plain View.
    target.qidianBack = Utils.findRequiredView(source, R.id.qidianBack, "field 'qidianBack'");
    target.itemQiDianBar = Utils.findRequiredView(source, R.id.itemQiDianBar, "field 'itemQiDianBar'");
    target.qidianToolbar = Utils.castView(Utils.findRequiredView(source, R.id.qidianToolbar, "field 'qidianToolbar'"), R.id.qidianToolbar, "field 'qidianToolbar'", Toolbar.class);
    target.qidianLoading = Utils.castView(Utils.findRequiredView(source, R.id.qidianLoading, "field 'qidianLoading'"), R.id.qidianLoading, "field 'qidianLoading'", QiDianLoading.class);
    target.qidianAuto = Utils.findRequiredView(source, R.id.qidianAuto, "field 'qidianAuto'");
    // The field tvQidianSave is filled from the id tvQdSave. The names differ, so renaming either
    // side must keep this pairing.
    target.tvQidianSave = Utils.castView(Utils.findRequiredView(source, R.id.tvQdSave, "field 'tvQidianSave'"), R.id.tvQdSave, "field 'tvQidianSave'", TextView.class);
    target.ivQiDianSave = Utils.castView(Utils.findRequiredView(source, R.id.ivQiDianSave, "field 'ivQiDianSave'"), R.id.ivQiDianSave, "field 'ivQiDianSave'", ImageView.class);
    // itemMore is both a target field and a click source. One lookup serves both uses, and its
    // description names both in any error.
    View view = Utils.findRequiredView(source, R.id.itemMore, "field 'itemMore' and method 'click'");
    target.itemMore = view;
    itemMore =  view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // topPlace, like qidianAuto, is bound as a plain View with no cast.
    target.topPlace = Utils.findRequiredView(source, R.id.topPlace, "field 'topPlace'");
    target.qdVideoSee = Utils.castView(Utils.findRequiredView(source, R.id.qdVideoSee, "field 'qdVideoSee'"), R.id.qdVideoSee, "field 'qdVideoSee'", QdVideoSee.class);
    target.qdBanner = Utils.castView(Utils.findRequiredView(source, R.id.qdBanner, "field 'qdBanner'"), R.id.qdBanner, "field 'qdBanner'", FrameLayout.class);
    // The local view is reused from here on, and each clickable view is kept in this binding's
    // field before its listener is attached.
    view = Utils.findRequiredView(source, R.id.itemLoadBk, "method 'click'");
    itemLoadBk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // This layout's ivBack goes to click, whereas the rank screen routes its ivBack to clickItem.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'click'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBackRoot, "method 'click'");
    ivBackRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The save view shares the same click handler, so the handler must tell it apart from the
    // other four by the clicked view.
    view = Utils.findRequiredView(source, R.id.itemSaveBk, "method 'click'");
    itemSaveBk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  /**
   * The body is empty, so the bound target fields and the five listeners remain in place after
   * unbinding.
   */
  @Override
  public void unbind() {
  }
}
