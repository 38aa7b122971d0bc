package com.jaltelio.novelmax.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.customwidget.SplashLayout;

import binding.ClickListener;
import app.task.ViewFinder;

/**
 * Binds SplashActivity's fields and sends clicks on six views to target.click, which dispatches by
 * view id.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  public View tvWebviewView;
  public View oneManItemView;
  public View oneGirlItemView;
  public View taiwanItemView;
  public View chinaItemView;
  public View tvGoHomeView;

  /**
   * Runs on the UI thread; every id must resolve inside source.
   */
  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    // tvWebview is both a field and a click target. It is found once, then cast and given a
    // listener.
    tvWebviewView = ViewFinder.findRequiredView(source, R.id.tvWebview, "field 'tvWebview' and method 'click'");
    target.tvWebview = ViewFinder.castView(tvWebviewView, R.id.tvWebview, "field 'tvWebview'", TextView.class);
    tvWebviewView.setOnClickListener(new ClickListener() {
          @Override
          public void doClick(View v) {
            target.click(v);
          }
        });
    // oneEnterItem is only a field; it is shown or hidden by initView and takes no clicks.
    target.oneEnterItem = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.oneEnterItem, "field 'oneEnterItem'"), R.id.oneEnterItem, "field 'oneEnterItem'", RelativeLayout.class);
    oneManItemView = ViewFinder.findRequiredView(source, R.id.oneManItem, "field 'oneManItem' and method 'click'");
    target.oneManItem = ViewFinder.castView(oneManItemView, R.id.oneManItem, "field 'oneManItem'", SplashLayout.class);
    oneManItemView.setOnClickListener(new ClickListener() {
          @Override
          public void doClick(View v) {
            target.click(v);
          }
        });
    oneGirlItemView = ViewFinder.findRequiredView(source, R.id.oneGirlItem, "field 'oneGirlItem' and method 'click'");
    target.oneGirlItem = ViewFinder.castView(oneGirlItemView, R.id.oneGirlItem, "field 'oneGirlItem'", SplashLayout.class);
    oneGirlItemView.setOnClickListener(new ClickListener() {
          @Override
          public void doClick(View v) {
            target.click(v);
          }
        });
    taiwanItemView = ViewFinder.findRequiredView(source, R.id.taiwanItem, "field 'taiwanItem' and method 'click'");
    target.taiwanItem = ViewFinder.castView(taiwanItemView, R.id.taiwanItem, "field 'taiwanItem'", TextView.class);
    taiwanItemView.setOnClickListener(new ClickListener() {
          @Override
          public void doClick(View v) {
            target.click(v);
          }
        });
    chinaItemView = ViewFinder.findRequiredView(source, R.id.chinaItem, "field 'chinaItem' and method 'click'");
    target.chinaItem = ViewFinder.castView(chinaItemView, R.id.chinaItem, "field 'chinaItem'", TextView.class);
    chinaItemView.setOnClickListener(new ClickListener() {
          @Override
          public void doClick(View v) {
            target.click(v);
          }
        });
    // tvGoHome has no field; only its click is wired. It is the button that clears the
    // first-launch flag in click().
    tvGoHomeView = ViewFinder.findRequiredView(source, R.id.tvGoHome, "method 'click'");
    tvGoHomeView.setOnClickListener(new ClickListener() {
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
