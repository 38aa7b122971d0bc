/*
 * Wires the views of a rank screen layout into a QdRankActivity. The constructor looks up each
 * required view under source, casts it to the field's type and stores it on the target, then
 * attaches click handlers. The three rank rows share the target's click method, and the back view
 * goes to clickItem, each through a debouncing listener. The clickable views are also kept on this
 * binding object. Construction must run on the UI thread after the layout is inflated, because
 * every lookup is required and fails if an id is missing.
 */
package com.jaltelio.novelmax.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.customwidget.QiDianLoading;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QdRankActivity_ViewBinding implements Unbinder {
  /**
   * Hold the same clickable views whose listeners are set in the constructor. Nothing in this
   * class reads them again.
   */
  public View itemOneRank;
  public View itemTwoRank;
  public View itemThreeRank;
  public View ivBack;

  @UiThread
  public QdRankActivity_ViewBinding(final QdRankActivity target, View source) {
    // findRequiredView throws when source has no view with this id, and castView throws when the
    // view is not of the given class. The quoted text names the field in that error message.
    target.qidianLoading = Utils.castView(Utils.findRequiredView(source, R.id.qidianLoading, "field 'qidianLoading'"), R.id.qidianLoading, "field 'qidianLoading'", QiDianLoading.class);
    target.listofRank = Utils.castView(Utils.findRequiredView(source, R.id.miniRankRecycler, "field 'listofRank'"), R.id.miniRankRecycler, "field 'listofRank'", RecyclerView.class);
    target.tvTitleRank1 = Utils.castView(Utils.findRequiredView(source, R.id.tvTitleRank1, "field 'tvTitleRank1'"), R.id.tvTitleRank1, "field 'tvTitleRank1'", TextView.class);
    target.tvTitleRank3 = Utils.castView(Utils.findRequiredView(source, R.id.tvTitleRank3, "field 'tvTitleRank3'"), R.id.tvTitleRank3, "field 'tvTitleRank3'", TextView.class);
    target.tvTitleRank2 = Utils.castView(Utils.findRequiredView(source, R.id.tvTitleRank2, "field 'tvTitleRank2'"), R.id.tvTitleRank2, "field 'tvTitleRank2'", TextView.class);
    target.tvBkOfRankTitle1 = Utils.castView(Utils.findRequiredView(source, R.id.tvBkOfRankTitle1, "field 'tvBkOfRankTitle1'"), R.id.tvBkOfRankTitle1, "field 'tvBkOfRankTitle1'", TextView.class);
    target.tvBkOfRankTitle3 = Utils.castView(Utils.findRequiredView(source, R.id.tvBkOfRankTitle3, "field 'tvBkOfRankTitle3'"), R.id.tvBkOfRankTitle3, "field 'tvBkOfRankTitle3'", TextView.class);
    target.tvBkOfRankTitle2 = Utils.castView(Utils.findRequiredView(source, R.id.tvBkOfRankTitle2, "field 'tvBkOfRankTitle2'"), R.id.tvBkOfRankTitle2, "field 'tvBkOfRankTitle2'", TextView.class);
    target.tvBkOfScore = Utils.castView(Utils.findRequiredView(source, R.id.tvBkOfScore, "field 'tvBkOfScore'"), R.id.tvBkOfScore, "field 'tvBkOfScore'", TextView.class);
    target.ivRankTopImg = Utils.castView(Utils.findRequiredView(source, R.id.ivRankTopImg, "field 'ivRankTopImg'"), R.id.ivRankTopImg, "field 'ivRankTopImg'", ImageView.class);
    target.ivRankTopImg2 = Utils.castView(Utils.findRequiredView(source, R.id.ivRankTopImg2, "field 'ivRankTopImg2'"), R.id.ivRankTopImg2, "field 'ivRankTopImg2'", ImageView.class);
    target.ivRankTopImm3 = Utils.castView(Utils.findRequiredView(source, R.id.ivRankTopImm3, "field 'ivRankTopImm3'"), R.id.ivRankTopImm3, "field 'ivRankTopImm3'", ImageView.class);
    // A single local is reused for each clickable view. Each view is stored in its matching field
    // before its listener is set.
    View view;
    view = Utils.findRequiredView(source, R.id.itemOneRank, "method 'click'");
    itemOneRank = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been released, so fast double taps reach click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // This uses the same handler as the first row. click receives the clicked view, which is the
    // only thing that tells the three rows apart.
    view = Utils.findRequiredView(source, R.id.itemTwoRank, "method 'click'");
    itemTwoRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemThreeRank, "method 'click'");
    itemThreeRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // Unlike the rank rows, the back view is routed to clickItem rather than click.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickItem'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickItem(clicked);
      }
    });
  }

  /**
   * The body is empty, so the target's fields and the click listeners set above are left as they
   * are after this call.
   */
  @Override
  public void unbind() {
  }
}
