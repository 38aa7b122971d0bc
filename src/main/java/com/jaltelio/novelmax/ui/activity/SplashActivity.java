/*
 * Runs the launch screen. On each start it either shows the first-use chooser for reader gender
 * and script, or loads an interstitial and schedules a SplashTask to move on. The chooser depends
 * on ONE_TIME_ENTER in AppPrefs, which stays true until tvGoHome is tapped, so the chooser returns
 * on every launch until then. Choices made in click go straight to AppPrefs and DefaultSortOrder.
 * Each also flips its paired view so one of each pair is selected.
 */
package com.jaltelio.novelmax.ui.activity;

import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.customwidget.SplashLayout;
import com.jaltelio.novelmax.ui.base.BaseActivity;

import mvp.BasePresenter;

import app.listeners.SplashTask;

import ads.AdManager;

import app.config.DefaultSortOrder;

import app.util.AppPrefs;
import app.util.MainHandler;

public class SplashActivity extends BaseActivity{

    @BindView(R.id.oneEnterItem)
    public RelativeLayout oneEnterItem;
    @BindView(R.id.oneManItem)
    public SplashLayout oneManItem;
    @BindView(R.id.oneGirlItem)
    public SplashLayout oneGirlItem;
    @BindView(R.id.taiwanItem)
    public TextView taiwanItem;
    @BindView(R.id.chinaItem)
    public TextView chinaItem;

    @BindView(R.id.tvWebview)
    public TextView tvWebview;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {

        // policy_qd_desc holds HTML markup that is rendered as styled text. Tapping it opens
        // WebViewActivity through click.
        Spanned sp = Html.fromHtml(this.getResources().getString(R.string.policy_qd_desc));
        tvWebview.setText(sp);

        // ONE_TIME_ENTER defaults to true when absent, so a fresh install takes this branch. Each
        // pass here overwrites the QIDIAN_GOIN_FST timestamp with the current time.
        if (AppPrefs.getInstance().prefs.getBoolean("ONE_TIME_ENTER",true)) {
            long isOneEnter = System.currentTimeMillis();
            AppPrefs prefsStore = AppPrefs.getInstance();
            prefsStore.editor.putLong("QIDIAN_GOIN_FST",isOneEnter);
            prefsStore.editor.commit();
            oneEnterItem.setVisibility(View.VISIBLE);
        } else {

            // For a returning user, the stored time is reset through setQdTime(0L) and an
            // interstitial starts loading before the delayed SplashTask runs.
            AppPrefs.setQdTime(0L);
            AdManager.getInstance().loadInterstitial(this);

            // When this activity is the root of its task, SplashTask gets code 1 after 1500 ms.
            // Otherwise it gets code 0 after 1000 ms.
            if (isTaskRoot()){
                AppPrefs prefsStore = AppPrefs.getInstance();
                prefsStore.editor.putBoolean("ONE_TIME_ENTER",false);
                prefsStore.editor.commit();
                oneEnterItem.setVisibility(View.GONE);
                MainHandler.handler.postDelayed(new SplashTask(this,1),1500);
            } else {
                MainHandler.handler.postDelayed(new SplashTask(this,0),1000);
            }
        }

        // Both branches then sync the selectors with the stored choices, so the chooser opens with
        // the current gender and script already marked.
        boolean isMale = AppPrefs.isGender();
        oneManItem.selectView.setSelected(isMale);
        oneGirlItem.selectView.setSelected(!isMale);

        boolean isTaiwan = DefaultSortOrder.isTraditional();
        taiwanItem.setSelected(isTaiwan);
        chinaItem.setSelected(!isTaiwan);
    }

    @OnClick({R.id.oneManItem,R.id.oneGirlItem,R.id.taiwanItem,R.id.chinaItem,R.id.tvWebview,R.id.tvGoHome})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvWebview:
                startActivity(new Intent(this,WebViewActivity.class));
                break;
            // Only this button clears ONE_TIME_ENTER, so leaving without it brings the chooser
            // back next launch. The splash is finished so back does not return to it.
            case R.id.tvGoHome: {
                AppPrefs prefsStore = AppPrefs.getInstance();
                prefsStore.editor.putBoolean("ONE_TIME_ENTER",false);
                prefsStore.editor.commit();
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            }
            case R.id.taiwanItem:
                DefaultSortOrder.setLanguage(this,"zh_tw");
                taiwanItem.setSelected(true);
                chinaItem.setSelected(false);
                break;
            case R.id.chinaItem:
                DefaultSortOrder.setLanguage(this,"zh_cn");
                taiwanItem.setSelected(false);
                chinaItem.setSelected(true);
                break;
            case R.id.oneManItem:
                AppPrefs.setGender(true);
                oneManItem.selectView.setSelected(true);
                oneGirlItem.selectView.setSelected(false);
                break;
            case R.id.oneGirlItem:
                AppPrefs.setGender(false);
                oneGirlItem.selectView.setSelected(true);
                oneManItem.selectView.setSelected(false);
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }
}
