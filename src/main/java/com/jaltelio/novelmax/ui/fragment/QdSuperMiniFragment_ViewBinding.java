/*
 * Connects the fragment's fields and its click handler to the inflated layout. Each view is looked
 * up in source and cast to its field type where a field exists. The click sources get
 * DebouncingOnClickListener, which drops a second tap that arrives before the first has been
 * dispatched, and each of those listeners calls target.click, which picks its action from the view
 * id. Every lookup throws if its id is absent from fragment_super_mini, so that layout must
 * contain all of them.
 */
package com.jaltelio.novelmax.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.customwidget.HomeSetLayout;
import com.jaltelio.novelmax.customwidget.KnowSizeScrollview;
import com.jaltelio.novelmax.customwidget.QiDianLoading;
import com.youth.banner.Banner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Assigns fields and sends clicks on seven ids to target.click. The clickable views are kept in
 * fields here.
 */
public class QdSuperMiniFragment_ViewBinding implements Unbinder {
  /**
   * Each of these seven fields keeps a view that received a click listener; unbind leaves both the
   * fields and the listeners in place.
   */
  public View tvSuperMini1View;

  public View tvHotDateNowView;

  public View tvTheFinishView;

  public View tvTheHotView;

  public View tvSuperSearView;

  public View tvFlView;

  public View rankIconView;

  @UiThread
  public QdSuperMiniFragment_ViewBinding(final QdSuperMiniFragment target, View source) {
    View view;
    // These are field-only views: each is found and cast but gets no listener.
    target.bannerPager = Utils.castView(Utils.findRequiredView(source, R.id.bannerPager, "field 'bannerPager'"), R.id.bannerPager, "field 'bannerPager'", Banner.class);
    target.topRecycler = Utils.castView(Utils.findRequiredView(source, R.id.topRecycler, "field 'topRecycler'"), R.id.topRecycler, "field 'topRecycler'", RecyclerView.class);
    target.bottomRecycler = Utils.castView(Utils.findRequiredView(source, R.id.bottomRecycler, "field 'bottomRecycler'"), R.id.bottomRecycler, "field 'bottomRecycler'", RecyclerView.class);
    target.qidianLoading = Utils.castView(Utils.findRequiredView(source, R.id.qidianLoading, "field 'qidianLoading'"), R.id.qidianLoading, "field 'qidianLoading'", QiDianLoading.class);
    target.qdRefresh = Utils.castView(Utils.findRequiredView(source, R.id.qdRefresh, "field 'qdRefresh'"), R.id.qdRefresh, "field 'qdRefresh'", SwipeRefreshLayout.class);
    // tvSuperMini1 is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tvSuperMini1, "field 'tvSuperMini1' and method 'click'");
    target.tvSuperMini1 = Utils.castView(view, R.id.tvSuperMini1, "field 'tvSuperMini1'", HomeSetLayout.class);
    tvSuperMini1View = view;
    // The listener holds target, so clicks reach this fragment for as long as the view lives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // alphaBar and topItemIv are assigned without a cast, matching their plain View fields.
    target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'", KnowSizeScrollview.class);
    target.alphaBar = Utils.findRequiredView(source, R.id.alphaBar, "field 'alphaBar'");
    target.topItemIv = Utils.findRequiredView(source, R.id.topItemIv, "field 'topItemIv'");
    // The remaining six ids are click sources only and are not assigned on target.
    view = Utils.findRequiredView(source, R.id.tvHotDateNow, "method 'click'");
    tvHotDateNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTheFinish, "method 'click'");
    tvTheFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTheHot, "method 'click'");
    tvTheHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSuperSear, "method 'click'");
    tvSuperSearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tvFl leads to the case in click that requires the host to be MainActivity.
    view = Utils.findRequiredView(source, R.id.tvFl, "method 'click'");
    tvFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rankIcon, "method 'click'");
    rankIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
