/*
 * Wires a QiDianInfoActivity to its inflated layout. The constructor looks up each required child
 * of source by id, checks its type and stores it in the matching field of the activity. Four views
 * (itemSave, ivBack, tvListen and tvRead) also get a debounced click listener that forwards to the
 * activity's click(View). That one handler serves all four, so it must tell them apart by id. The
 * binding must be built after the layout exists and before the activity reads any of these fields.
 */
package com.jaltelio.novelmax.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.customwidget.QiDianLoading;
import com.jaltelio.novelmax.customwidget.RatingLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class QiDianInfoActivity_ViewBinding implements Unbinder {
  /**
   * Hold the clickable views whose listeners this binding set. tvListen and tvRead are kept only
   * here, since the activity has no field for them.
   */
  public View itemSaveView;
  public View ivBackView;
  public View tvListenView;
  public View tvReadView;

  @UiThread
  public QiDianInfoActivity_ViewBinding(QiDianInfoActivity target, View source) {
    // findRequiredView fails with the quoted description when the id is absent from source.
    // castView fails when the view is not the given class. So a layout change breaks here at bind
    // time instead of showing up later as a null or wrongly typed field.
    target.tvSaveBook = Utils.castView(Utils.findRequiredView(source, R.id.tvSaveBook, "field 'tvSaveBook'"), R.id.tvSaveBook, "field 'tvSaveBook'", TextView.class);
    target.tvTextGender = Utils.castView(Utils.findRequiredView(source, R.id.tvTextGender, "field 'tvTextGender'"), R.id.tvTextGender, "field 'tvTextGender'", TextView.class);
    target.qidianLoading = Utils.castView(Utils.findRequiredView(source, R.id.qidianLoading, "field 'qidianLoading'"), R.id.qidianLoading, "field 'qidianLoading'", QiDianLoading.class);
    target.ivBackImg = Utils.castView(Utils.findRequiredView(source, R.id.ivBackImg, "field 'ivBackImg'"), R.id.ivBackImg, "field 'ivBackImg'", ImageView.class);
    target.ivStatusOfSave = Utils.castView(Utils.findRequiredView(source, R.id.ivStatusOfSave, "field 'ivStatusOfSave'"), R.id.ivStatusOfSave, "field 'ivStatusOfSave'", ImageView.class);
    target.tvIsEndOfBook = Utils.castView(Utils.findRequiredView(source, R.id.tvIsEndOfBook, "field 'tvIsEndOfBook'"), R.id.tvIsEndOfBook, "field 'tvIsEndOfBook'", TextView.class);
    target.tvThisCate = Utils.castView(Utils.findRequiredView(source, R.id.tvThisCate, "field 'tvThisCate'"), R.id.tvThisCate, "field 'tvThisCate'", TextView.class);
    target.itemRating = Utils.castView(Utils.findRequiredView(source, R.id.itemRating, "field 'itemRating'"), R.id.itemRating, "field 'itemRating'", RatingLayout.class);
    // This view is both stored as a field and given a listener, so it is looked up once and reused
    // for both steps.
    itemSaveView = Utils.findRequiredView(source, R.id.itemSave, "field 'itemSave' and method 'click'");
    target.itemSave = Utils.castView(itemSaveView, R.id.itemSave, "field 'itemSave'", RelativeLayout.class);
    // DebouncingOnClickListener drops taps that arrive while an earlier debounced tap is still
    // pending, so fast double taps reach click only once.
    itemSaveView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.click(v);
          }
        });
    target.toolbars = Utils.castView(Utils.findRequiredView(source, R.id.toolbars, "field 'toolbars'"), R.id.toolbars, "field 'toolbars'", Toolbar.class);
    target.toolbarsItem = Utils.castView(Utils.findRequiredView(source, R.id.toolbarsItem, "field 'toolbarsItem'"), R.id.toolbarsItem, "field 'toolbarsItem'", AppBarLayout.class);
    target.infoTab = Utils.castView(Utils.findRequiredView(source, R.id.infoTab, "field 'infoTab'"), R.id.infoTab, "field 'infoTab'", MagicIndicator.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvNameOfBook = Utils.castView(Utils.findRequiredView(source, R.id.tvNameOfBook, "field 'tvNameOfBook'"), R.id.tvNameOfBook, "field 'tvNameOfBook'", TextView.class);
    ivBackView = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'click'");
    target.ivBack = Utils.castView(ivBackView, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.click(v);
          }
        });
    // tvListen is looked up only to attach the listener, yet it is still required: a layout
    // without it stops binding.
    tvListenView = Utils.findRequiredView(source, R.id.tvListen, "method 'click'");
    tvListenView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.click(v);
          }
        });
    tvReadView = Utils.findRequiredView(source, R.id.tvRead, "method 'click'");
    tvReadView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.click(v);
          }
        });
  }

  @Override
  public void unbind() {
  }
}
