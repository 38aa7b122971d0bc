package com.jaltelio.novelmax.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.views.TxtCheck;

import binding.ClickListener;
import app.task.ViewFinder;

/**
 * Binds the views TxtBookActivity adds on top of those bound for PageTabActivity.
 */
public class TxtBookActivity_ViewBinding extends PageTabActivity_ViewBinding {
  public View ivBackView;

  @UiThread
  public TxtBookActivity_ViewBinding(final TxtBookActivity target, View source) {
    // Runs first, so the inherited fields are bound before the ones below.
    super(target, source);

    target.seleTxtAll = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.seleTxtAll, "field 'seleTxtAll'"), R.id.seleTxtAll, "field 'seleTxtAll'", TxtCheck.class);
    target.seleAppendTxt = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.seleAppendTxt, "field 'seleAppendTxt'"), R.id.seleAppendTxt, "field 'seleAppendTxt'", TxtCheck.class);
    target.seleTxtDelete = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.seleTxtDelete, "field 'seleTxtDelete'"), R.id.seleTxtDelete, "field 'seleTxtDelete'", TxtCheck.class);
    View view;
    view = ViewFinder.findRequiredView(source, R.id.ivBack, "method 'clickItem'");
    ivBackView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        // Every tap on ivBack goes to clickItem with the tapped view, so clickItem can switch on
        // its id.
        target.clickItem(p0);
      }
    });
  }
}
