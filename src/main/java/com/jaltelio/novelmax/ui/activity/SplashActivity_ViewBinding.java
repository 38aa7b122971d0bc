/*
 * Connects a SplashActivity to its layout. Each required view is found in source by id, cast to
 * its declared type and stored in the activity's field. Six views get a debounced listener that
 * forwards to click(View), matching the ids in the activity's @OnClick list. tvGoHome gets a
 * listener but no field. Any id missing from the layout, or bound to the wrong type, stops the
 * constructor, so layout and fields must change together.
 */
package com.jaltelio.novelmax.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.customwidget.SplashLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Holds each view that received a listener here, including tvGoHome, which the activity never
   * stores.
   */
  public View tvWebviewView;
  public View oneManItemView;
  public View oneGirlItemView;
  public View taiwanItemView;
  public View chinaItemView;
  public View tvGoHomeView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    tvWebviewView = Utils.findRequiredView(source, R.id.tvWebview, "field 'tvWebview' and method 'click'");
    target.tvWebview = Utils.castView(tvWebviewView, R.id.tvWebview, "field 'tvWebview'", TextView.class);
    tvWebviewView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.click(v);
          }
        });
    // oneEnterItem is bound as a field only. initView toggles its visibility, and it takes no
    // clicks.
    target.oneEnterItem = Utils.castView(Utils.findRequiredView(source, R.id.oneEnterItem, "field 'oneEnterItem'"), R.id.oneEnterItem, "field 'oneEnterItem'", RelativeLayout.class);
    // oneManItem and oneGirlItem must be SplashLayout, since the activity reads their selectView
    // to mark the chosen gender.
    oneManItemView = Utils.findRequiredView(source, R.id.oneManItem, "field 'oneManItem' and method 'click'");
    target.oneManItem = Utils.castView(oneManItemView, R.id.oneManItem, "field 'oneManItem'", SplashLayout.class);
    oneManItemView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.click(v);
          }
        });
    oneGirlItemView = Utils.findRequiredView(source, R.id.oneGirlItem, "field 'oneGirlItem' and method 'click'");
    target.oneGirlItem = Utils.castView(oneGirlItemView, R.id.oneGirlItem, "field 'oneGirlItem'", SplashLayout.class);
    oneGirlItemView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.click(v);
          }
        });
    taiwanItemView = Utils.findRequiredView(source, R.id.taiwanItem, "field 'taiwanItem' and method 'click'");
    target.taiwanItem = Utils.castView(taiwanItemView, R.id.taiwanItem, "field 'taiwanItem'", TextView.class);
    taiwanItemView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.click(v);
          }
        });
    chinaItemView = Utils.findRequiredView(source, R.id.chinaItem, "field 'chinaItem' and method 'click'");
    target.chinaItem = Utils.castView(chinaItemView, R.id.chinaItem, "field 'chinaItem'", TextView.class);
    chinaItemView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.click(v);
          }
        });
    // tvGoHome is required in the layout even though only its listener is kept. The activity's
    // click clears the first-use flag when it fires.
    tvGoHomeView = Utils.findRequiredView(source, R.id.tvGoHome, "method 'click'");
    tvGoHomeView.setOnClickListener(new DebouncingOnClickListener() {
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
