/*
 * Wires QDSearActivity to its layout: each field is found by id in the root view and cast to its
 * declared type, and the lookup throws at once if a view is missing or has the wrong type. The
 * five clickable views get DebouncingOnClickListener wrappers that all forward to the activity's
 * single click method, which tells them apart by view id. The constructor must run after the
 * layout is inflated and before the activity uses its fields, and the clickable views are also
 * kept in this binding's fields.
 */
package com.jaltelio.novelmax.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.customwidget.QiDianLoading;
import com.jaltelio.novelmax.views.qdtags.TagOfQiDian;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QDSearActivity_ViewBinding implements Unbinder {
    /**
     * References to the five click targets, set in the constructor.
     */
    public View backButtonView;
    public View clearSearchView;
    public View searchButtonView;
    public View cleanHistoryView;
    public View upPopularView;

    @UiThread
    public QDSearActivity_ViewBinding(QDSearActivity qDSearActivity, View view) {

        qDSearActivity.qdSearEt = Utils.castView(Utils.findRequiredView(view, R.id.qdSearEt, "field 'qdSearEt'"), R.id.qdSearEt, "field 'qdSearEt'", EditText.class);

        View view2 = Utils.findRequiredView(view, R.id.ivSearClear, "field 'ivSearClear' and method 'click'");
        qDSearActivity.ivSearClear = Utils.castView(view2, R.id.ivSearClear, "field 'ivSearClear'", ImageView.class);
        this.clearSearchView = view2;
        // The debouncing wrapper ignores repeat clicks that come right after the first, so a
        // double tap does not run the handler twice.
        this.clearSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                qDSearActivity.click(view);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.ivSear, "field 'ivSear' and method 'click'");
        qDSearActivity.ivSear = Utils.castView(view3, R.id.ivSear, "field 'ivSear'", ImageView.class);
        this.searchButtonView = view3;
        this.searchButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                qDSearActivity.click(view);
            }
        });
        qDSearActivity.ivNiceList = Utils.castView(Utils.findRequiredView(view, R.id.ivNiceList, "field 'ivNiceList'"), R.id.ivNiceList, "field 'ivNiceList'", RecyclerView.class);
        qDSearActivity.listOfSear = Utils.castView(Utils.findRequiredView(view, R.id.listOfSear, "field 'listOfSear'"), R.id.listOfSear, "field 'listOfSear'", RecyclerView.class);
        qDSearActivity.listOfHis = Utils.castView(Utils.findRequiredView(view, R.id.listOfHis, "field 'listOfHis'"), R.id.listOfHis, "field 'listOfHis'", RecyclerView.class);
        qDSearActivity.qidianLoading = Utils.castView(Utils.findRequiredView(view, R.id.qidianLoading, "field 'qidianLoading'"), R.id.qidianLoading, "field 'qidianLoading'", QiDianLoading.class);
        View view4 = Utils.findRequiredView(view, R.id.tvSearClean, "field 'tvSearClean' and method 'click'");
        qDSearActivity.tvSearClean = Utils.castView(view4, R.id.tvSearClean, "field 'tvSearClean'", TextView.class);
        this.cleanHistoryView = view4;
        this.cleanHistoryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                qDSearActivity.click(view);
            }
        });
        qDSearActivity.tagsOfList = Utils.castView(Utils.findRequiredView(view, R.id.tagsOfList, "field 'tagsOfList'"), R.id.tagsOfList, "field 'tagsOfList'", TagOfQiDian.class);
        qDSearActivity.tvEmptySear = Utils.castView(Utils.findRequiredView(view, R.id.tvEmptySear, "field 'tvEmptySear'"), R.id.tvEmptySear, "field 'tvEmptySear'", TextView.class);
        // layoutSear needs no cast because the activity stores it as a plain View.
        qDSearActivity.layoutSear = Utils.findRequiredView(view, R.id.layoutSear, "field 'layoutSear'");
        // ivBack and tvSearUp are click targets only and have no field in the activity, so they
        // are referenced only here.
        this.backButtonView = Utils.findRequiredView(view, R.id.ivBack, "method 'click'");
        this.backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                qDSearActivity.click(view);
            }
        });
        this.upPopularView = Utils.findRequiredView(view, R.id.tvSearUp, "method 'click'");
        this.upPopularView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                qDSearActivity.click(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
