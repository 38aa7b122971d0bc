/*
 * Binds FlMainMiniFragment's views from an inflated layout and routes clicks on the five tag
 * buttons and the rank icon to onContentClick. Each view is found by id in source and cast to its
 * field type, and both steps fail with the quoted field description if the layout does not match.
 * The constructor must run on the UI thread, before any of the fragment's view fields are used.
 * unbind does nothing, so the fields and listeners stay set after it is called.
 */
package com.jaltelio.novelmax.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.customwidget.SpeedScroller;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FlMainMiniFragment_ViewBinding implements Unbinder {
  @UiThread
  public FlMainMiniFragment_ViewBinding(final FlMainMiniFragment target, View source) {
	// findRequiredView throws, naming the field in its message, if the id is missing from source;
	// castView then checks that the view is a RecyclerView before it is assigned.
	target.miniFlRecycler = Utils.castView(Utils.findRequiredView(source, R.id.miniFlRecycler, "field 'miniFlRecycler'"), R.id.miniFlRecycler, "field 'miniFlRecycler'", ((Class<RecyclerView>)(Class<?>)RecyclerView.class));
	target.miniTagRecyler1 = Utils.castView(Utils.findRequiredView(source, R.id.miniTagRecyler1, "field 'miniTagRecyler1'"), R.id.miniTagRecyler1, "field 'miniTagRecyler1'", ((Class<RecyclerView>)(Class<?>)RecyclerView.class));
	target.miniTagRecyler2 = Utils.castView(Utils.findRequiredView(source, R.id.miniTagRecyler2, "field 'miniTagRecyler2'"), R.id.miniTagRecyler2, "field 'miniTagRecyler2'", ((Class<RecyclerView>)(Class<?>)RecyclerView.class));
	target.miniTagRecyler3 = Utils.castView(Utils.findRequiredView(source, R.id.miniTagRecyler3, "field 'miniTagRecyler3'"), R.id.miniTagRecyler3, "field 'miniTagRecyler3'", ((Class<RecyclerView>)(Class<?>)RecyclerView.class));
	target.miniTagRecyler4 = Utils.castView(Utils.findRequiredView(source, R.id.miniTagRecyler4, "field 'miniTagRecyler4'"), R.id.miniTagRecyler4, "field 'miniTagRecyler4'", ((Class<RecyclerView>)(Class<?>)RecyclerView.class));
	View view;
	// The description names both the field and the click method, so a missing view reports both
	// uses in one error.
	view = Utils.findRequiredView(source, R.id.tvMiniTag1, "field 'tvMiniTag1' and method 'onContentClick'");
	target.tvMiniTag1 = Utils.castView(view, R.id.tvMiniTag1, "field 'tvMiniTag1'", ((Class<TextView>)(Class<?>)TextView.class));
	// Keeps a reference to the clicked view on the binding itself, beside the fragment field.
	tagView1 = view;
	// A DebouncingOnClickListener drops clicks that arrive before its main-thread re-enable post
	// has run, so a fast double tap calls onContentClick only once.
	view.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
	  public void doClick(View clickedView) {
		target.onContentClick(clickedView);
	  }
	});
	view = Utils.findRequiredView(source, R.id.tvMiniTag2, "field 'tvMiniTag2' and method 'onContentClick'");
	target.tvMiniTag2 = Utils.castView(view, R.id.tvMiniTag2, "field 'tvMiniTag2'", ((Class<TextView>)(Class<?>)TextView.class));
	tagView2 = view;
	view.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
	  public void doClick(View clickedView) {
		target.onContentClick(clickedView);
	  }
	});
	view = Utils.findRequiredView(source, R.id.tvMiniTag3, "field 'tvMiniTag3' and method 'onContentClick'");
	target.tvMiniTag3 = Utils.castView(view, R.id.tvMiniTag3, "field 'tvMiniTag3'", ((Class<TextView>)(Class<?>)TextView.class));
	tagView3 = view;
	view.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
	  public void doClick(View clickedView) {
		target.onContentClick(clickedView);
	  }
	});
	view = Utils.findRequiredView(source, R.id.tvMiniTag4, "field 'tvMiniTag4' and method 'onContentClick'");
	target.tvMiniTag4 = Utils.castView(view, R.id.tvMiniTag4, "field 'tvMiniTag4'", ((Class<TextView>)(Class<?>)TextView.class));
	tagView4 = view;
	view.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
	  public void doClick(View clickedView) {
		target.onContentClick(clickedView);
	  }
	});
	view = Utils.findRequiredView(source, R.id.tvMiniTag5, "field 'tvMiniTag5' and method 'onContentClick'");
	target.tvMiniTag5 = Utils.castView(view, R.id.tvMiniTag5, "field 'tvMiniTag5'", ((Class<TextView>)(Class<?>)TextView.class));
	tagView5 = view;
	view.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
	  public void doClick(View clickedView) {
		target.onContentClick(clickedView);
	  }
	});
	// rankIcon2 has no field on the fragment; it is looked up only to attach the click listener.
	view = Utils.findRequiredView(source, R.id.rankIcon2, "method 'onContentClick'");
	view.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
	  public void doClick(View clickedView) {
		target.onContentClick(clickedView);
	  }
	});
	target.speedScroller = Utils.castView(Utils.findRequiredView(source, R.id.speedScroller, "field 'speedScroller'"), R.id.speedScroller, "field 'speedScroller'", ((Class<SpeedScroller>)(Class<?>)SpeedScroller.class));
	// The five header views are only read by onContentClick as scroll targets, so they need no
	// listeners.
	target.tvMiniTagChecker = Utils.castView(Utils.findRequiredView(source, R.id.tvMiniTagChecker, "field 'tvMiniTagChecker'"), R.id.tvMiniTagChecker, "field 'tvMiniTagChecker'", ((Class<TextView>)(Class<?>)TextView.class));
	target.tvMiniTagChecker1 = Utils.castView(Utils.findRequiredView(source, R.id.tvMiniTagChecker1, "field 'tvMiniTagChecker1'"), R.id.tvMiniTagChecker1, "field 'tvMiniTagChecker1'", ((Class<TextView>)(Class<?>)TextView.class));
	target.tvMiniTagChecker2 = Utils.castView(Utils.findRequiredView(source, R.id.tvMiniTagChecker2, "field 'tvMiniTagChecker2'"), R.id.tvMiniTagChecker2, "field 'tvMiniTagChecker2'", ((Class<TextView>)(Class<?>)TextView.class));
	target.tvMiniTagChecker3 = Utils.castView(Utils.findRequiredView(source, R.id.tvMiniTagChecker3, "field 'tvMiniTagChecker3'"), R.id.tvMiniTagChecker3, "field 'tvMiniTagChecker3'", ((Class<TextView>)(Class<?>)TextView.class));
	target.tvMiniTagChecker4 = Utils.castView(Utils.findRequiredView(source, R.id.tvMiniTagChecker4, "field 'tvMiniTagChecker4'"), R.id.tvMiniTagChecker4, "field 'tvMiniTagChecker4'", ((Class<TextView>)(Class<?>)TextView.class));
  }

  public View tagView1;

  public View tagView2;

  public View tagView3;

  public View tagView4;

  public View tagView5;

  /**
   * Left empty, so neither the fragment's fields nor tagView1 to tagView5 are cleared here.
   */
  @Override
  public void unbind() {
  }
}
