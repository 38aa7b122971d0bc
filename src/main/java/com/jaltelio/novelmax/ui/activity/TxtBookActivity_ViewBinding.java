/*
 * Adds TxtBookActivity's own bindings to those made by PageTabActivity_ViewBinding, which runs
 * first through super. Three TxtCheck fields are looked up in the source view and cast to their
 * type, and the back view is wired to the activity's clickItem.
 */
package com.jaltelio.novelmax.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.views.TxtCheck;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TxtBookActivity_ViewBinding extends PageTabActivity_ViewBinding {
  public View ivBackView;

  @UiThread
  public TxtBookActivity_ViewBinding(final TxtBookActivity target, View source) {
    super(target, source);

    target.seleTxtAll = Utils.castView(Utils.findRequiredView(source, R.id.seleTxtAll, "field 'seleTxtAll'"), R.id.seleTxtAll, "field 'seleTxtAll'", TxtCheck.class);
    target.seleAppendTxt = Utils.castView(Utils.findRequiredView(source, R.id.seleAppendTxt, "field 'seleAppendTxt'"), R.id.seleAppendTxt, "field 'seleAppendTxt'", TxtCheck.class);
    target.seleTxtDelete = Utils.castView(Utils.findRequiredView(source, R.id.seleTxtDelete, "field 'seleTxtDelete'"), R.id.seleTxtDelete, "field 'seleTxtDelete'", TxtCheck.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickItem'");
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a quick double tap on back calls clickItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem(p0);
      }
    });
  }
}
