/*
 * Looks up the pager and tab strip in the inflated view and assigns them to the fragment's fields,
 * failing if either id is absent or the view found has another type.
 */
package com.jaltelio.novelmax.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.lanrennovel.sparing.R;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class QdSuperFragment_ViewBinding implements Unbinder {
  @UiThread
  public QdSuperFragment_ViewBinding(QdSuperFragment target, View source) {
    target.qdSuperPager = Utils.castView(Utils.findRequiredView(source, R.id.qdSuperPager, "field 'qdSuperPager'"), R.id.qdSuperPager, "field 'qdSuperPager'", ViewPager.class);
    target.qdSuperTab = Utils.castView(Utils.findRequiredView(source, R.id.qdSuperTab, "field 'qdSuperTab'"), R.id.qdSuperTab, "field 'qdSuperTab'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
  }
}
