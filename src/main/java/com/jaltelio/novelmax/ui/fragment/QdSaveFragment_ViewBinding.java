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

import app.task.ClickListener;
import app.task.ViewFinder;

/**
 * Binds the fragment's views by id and routes the four clickable views to target.click; unbind
 * detaches those listeners.
 */
public class QdSaveFragment_ViewBinding implements Unbinder {

    @UiThread
    public QdSaveFragment_ViewBinding(final QdSaveFragment target, View source) {
        target.qdRefresh = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.qdRefresh, "field 'qdRefresh'"), R.id.qdRefresh, "field 'qdRefresh'", SwipeRefreshLayout.class);
        target.qdSaveRecycler = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.qdSaveRecycler, "field 'qdSaveRecycler'"), R.id.qdSaveRecycler, "field 'qdSaveRecycler'", RecyclerView.class);
        target.qidianLoading = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.qidianLoading, "field 'qidianLoading'"), R.id.qidianLoading, "field 'qidianLoading'", QiDianLoading.class);
        target.scrollView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'", KnowSizeScrollview.class);
        target.alphaBar = ViewFinder.findRequiredView(source, R.id.alphaBar, "field 'alphaBar'");
        target.tvSaveDate = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvSaveDate, "field 'tvSaveDate'"), R.id.tvSaveDate, "field 'tvSaveDate'", TextView.class);
        target.tvSaveReadDays = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvSaveReadDays, "field 'tvSaveReadDays'"), R.id.tvSaveReadDays, "field 'tvSaveReadDays'", TextView.class);
        View view;
        view = ViewFinder.findRequiredView(source, R.id.importGuideView, "field 'importGuideView' and method 'click'");
        target.importGuideView = view;
        // importGuideView is also kept here so unbind can clear its listener; unbind does not
        // clear target's own view fields.
        importGuideView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        ivSaveSearView = ViewFinder.findRequiredView(source, R.id.ivSaveSear, "method 'click'");
        ivSaveSearView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        ivEtSaveView = ViewFinder.findRequiredView(source, R.id.ivEtSave, "method 'click'");
        ivEtSaveView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        importShadowView = ViewFinder.findRequiredView(source, R.id.importShadow, "method 'click'");
        importShadowView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    public View ivSaveSearView;
    public View importShadowView;
    public View ivEtSaveView;
    public View importGuideView;

    /**
     * Each field is set to null after its listener is cleared, so a second call to unbind throws
     * NullPointerException.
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
