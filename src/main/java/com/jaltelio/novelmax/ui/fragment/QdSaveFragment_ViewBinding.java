/*
 * Wires QdSaveFragment's views by id and sends clicks on four of them to the fragment's click
 * method through debouncing listeners. Each findRequiredView call throws if its id is missing from
 * the layout, and castView checks the view type. unbind later removes those four click listeners.
 */
package com.jaltelio.novelmax.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.customwidget.KnowSizeScrollview;
import com.jaltelio.novelmax.customwidget.QiDianLoading;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QdSaveFragment_ViewBinding implements Unbinder {

    @UiThread
    public QdSaveFragment_ViewBinding(final QdSaveFragment target, View source) {
        target.qdRefresh = Utils.castView(Utils.findRequiredView(source, R.id.qdRefresh, "field 'qdRefresh'"), R.id.qdRefresh, "field 'qdRefresh'", SwipeRefreshLayout.class);
        target.qdSaveRecycler = Utils.castView(Utils.findRequiredView(source, R.id.qdSaveRecycler, "field 'qdSaveRecycler'"), R.id.qdSaveRecycler, "field 'qdSaveRecycler'", RecyclerView.class);
        target.qidianLoading = Utils.castView(Utils.findRequiredView(source, R.id.qidianLoading, "field 'qidianLoading'"), R.id.qidianLoading, "field 'qidianLoading'", QiDianLoading.class);
        target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'", KnowSizeScrollview.class);
        target.alphaBar = Utils.findRequiredView(source, R.id.alphaBar, "field 'alphaBar'");
        target.tvSaveDate = Utils.castView(Utils.findRequiredView(source, R.id.tvSaveDate, "field 'tvSaveDate'"), R.id.tvSaveDate, "field 'tvSaveDate'", TextView.class);
        target.tvSaveReadDays = Utils.castView(Utils.findRequiredView(source, R.id.tvSaveReadDays, "field 'tvSaveReadDays'"), R.id.tvSaveReadDays, "field 'tvSaveReadDays'", TextView.class);
        View view;
        // importGuideView is both a bound field and a click target, so one lookup serves both, and
        // the view is also kept here for unbind.
        view = Utils.findRequiredView(source, R.id.importGuideView, "field 'importGuideView' and method 'click'");
        target.importGuideView = view;
        importGuideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        ivSaveSearView = Utils.findRequiredView(source, R.id.ivSaveSear, "method 'click'");
        ivSaveSearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        ivEtSaveView = Utils.findRequiredView(source, R.id.ivEtSave, "method 'click'");
        ivEtSaveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        importShadowView = Utils.findRequiredView(source, R.id.importShadow, "method 'click'");
        importShadowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * These references exist only so unbind can detach the click listeners set in the constructor.
     */
    public View ivSaveSearView;
    public View importShadowView;
    public View ivEtSaveView;
    public View importGuideView;

    /**
     * Only the click listeners and this binder's own references are cleared; the view fields set
     * on the fragment keep their values.
     */
    @Override
    public void unbind() {
        importGuideView.setOnClickListener(null);
        importGuideView = null;
        ivSaveSearView.setOnClickListener(null);
        ivSaveSearView = null;
        ivEtSaveView.setOnClickListener(null);
        ivEtSaveView = null;
        importShadowView.setOnClickListener(null);
        importShadowView = null;
    }
}
