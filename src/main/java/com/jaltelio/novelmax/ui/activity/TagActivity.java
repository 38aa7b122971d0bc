/*
 * Shows the books for one tag across four ranked tabs. initView reads the tag and gender from the
 * launching intent and builds a tab strip from the TsFlItem string array. It then creates one
 * QdTagFragment per ranking and puts them in a ViewPager bound to the strip. Page i pairs with
 * title i, so TsFlItem must follow the hot, star, new, finish order of the fragments. The back
 * arrow finishes the activity.
 */
package com.jaltelio.novelmax.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.customwidget.QiDianLoading;
import com.jaltelio.novelmax.lists.adapter.FragmentsAdapter;
import com.jaltelio.novelmax.ui.base.BaseActivity;
import com.jaltelio.novelmax.ui.fragment.QdTagFragment;
import com.jaltelio.novelmax.views.QdIndicator;
import com.jaltelio.novelmax.views.ScaleTransTitleView;

import app.analytics.AppUtils;


import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import ads.AdManager;

import mvp.BasePresenter;

public class TagActivity extends BaseActivity{

    @BindView(R.id.flMainTablay)
    public MagicIndicator cateListTab;
    @BindView(R.id.cateListPage)
    public ViewPager cateListPage;
    @BindView(R.id.tvCateListTitle)
    public TextView tvCateListTitle;
    @BindView(R.id.qidianLoading)
    public QiDianLoading qidianLoading;

    /**
     * Filled from TsFlItem in initView before the navigator is set, since the navigator adapter
     * reads its size and entries.
     */
    public List<String> tabTitles = new ArrayList<>();

    /**
     * Replaced by the QD_TAG extra. If the intent lacks it, getStringExtra gives null, and that
     * null reaches the title and every fragment filter.
     */
    public String tagName = "";

    /**
     * Comes from the QD_GENDER extra (false when absent) and is passed unchanged to every fragment
     * filter.
     */
    public boolean isMale;
    public static final int START_FLAG = 0;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_tag;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        // Asks AdManager to show an interstitial if one is due before the tabs are built.
        AdManager.getInstance().showInterstitialIfDue(this);

        tagName = getIntent().getStringExtra("QD_TAG");
        isMale = getIntent().getBooleanExtra("QD_GENDER",false);

        String[] tabs = getResources().getStringArray(R.array.TsFlItem);
        tabTitles.addAll(Arrays.asList(tabs));

        tvCateListTitle.setText(AppUtils.localize(tagName));

        CommonNavigator navigator = new CommonNavigator(this);
        // The strip's length comes from tabTitles, while the pager's comes from the four
        // fragments. The two stay in step only while TsFlItem holds four entries.
        navigator.setAdapter(new NavigatorAdapter(this) {

            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator image ic_small_item is sized 20 dp wide and 6 dp high, converted
                // to pixels by dpToPx for the screen density.
                QdIndicator qidianIndicator = new QdIndicator(context);
                qidianIndicator.setMode(2);
                qidianIndicator.setDrawableHeight(AppUtils.dpToPx(context, 6.0f));
                qidianIndicator.setDrawableWidth(AppUtils.dpToPx(context, 20.0f));
                qidianIndicator.setStartInterpolator(new AccelerateInterpolator());
                qidianIndicator.setIndicatorDrawable(getResources().getDrawable(R.mipmap.ic_small_item));
                return qidianIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Titles render at size 16 and change from the grey normal colour to white when
                // selected.
                ScaleTransTitleView mTitleItem = new ScaleTransTitleView(context);
                mTitleItem.setText(tabTitles.get(index));
                mTitleItem.setTextSize(16);
                mTitleItem.setNormalColor(getResources().getColor(R.color.qd_col_898F8D));
                mTitleItem.setSelectedColor(getResources().getColor(R.color.white));
                // Tapping a title switches the pager page. ViewPagerHelper below keeps the
                // indicator in step with swipes.
                mTitleItem.setOnClickListener(view -> cateListPage.setCurrentItem(index));
                return mTitleItem;
            }
        });

        cateListTab.setNavigator(navigator);

        ArrayList<Fragment> fragments = new ArrayList<>();
        // Each fragment gets the same tag and gender and differs only in its sort key. Adding a
        // page means adding a title to TsFlItem at the same position.
        QdTagFragment hotList = new QdTagFragment();
        hotList.setFilter(tagName,"hot", isMale);
        fragments.add(hotList);

        QdTagFragment xyList = new QdTagFragment();
        xyList.setFilter(tagName,"star", isMale);
        fragments.add(xyList);

        QdTagFragment newList = new QdTagFragment();
        newList.setFilter(tagName, "new", isMale);
        fragments.add(newList);

        QdTagFragment finList = new QdTagFragment();
        finList.setFilter(tagName,"finish", isMale);
        fragments.add(finList);

        FragmentsAdapter adapter = new FragmentsAdapter(getSupportFragmentManager(),
                fragments, tabTitles);
        cateListPage.setAdapter(adapter);
        // A limit of 4 exceeds the three neighbours any of the four pages can have. So every page
        // stays alive and keeps its loaded list while swiping.
        cateListPage.setOffscreenPageLimit(4);
        ViewPagerHelper.bind(cateListTab, cateListPage);

        // Switches the loading widget to its content view once the pager and strip are in place.
        qidianLoading.showLayout(qidianLoading.contentViewId);
    }

    @OnClick({R.id.ivBack})
    public void clickItem(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The tab strip's adapter, named so that a title's ClickListener reaches the pager through outer.
     */
    public abstract static class NavigatorAdapter extends CommonNavigatorAdapter {
        public final TagActivity outer;

        public NavigatorAdapter(TagActivity outer) {
            this.outer = outer;
        }
    }
}
