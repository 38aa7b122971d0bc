/*
 * Assigns FlMainFragment's pager and tab strip by finding each id in the source and casting it to
 * ViewPager or MagicIndicator; a missing id or a wrong view type fails at that step. unbind clears
 * neither field.
 */
package com.jaltelio.novelmax.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.lanrennovel.sparing.R;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FlMainFragment_ViewBinding implements Unbinder {
  @UiThread
  public FlMainFragment_ViewBinding(FlMainFragment target, View source) {
    target.flMainPager = Utils.castView(Utils.findRequiredView(source, R.id.flMainPager, "field 'flMainPager'"), R.id.flMainPager, "field 'flMainPager'", ViewPager.class);
    target.flMainTablay = Utils.castView(Utils.findRequiredView(source, R.id.flMainTablay, "field 'flMainTablay'"), R.id.flMainTablay, "field 'flMainTablay'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
  }
}
