/*
 * Hosts two swipeable pages of QdSuperMiniFragment under a MagicIndicator tab strip, with the page
 * order set by prefersMale. initView builds one titles list and shares it with the tab adapter and
 * the pager adapter, so the title at index i, the page at index i and that page's sex value must
 * stay in step. Tapping a title moves the pager, and ViewPagerHelper.bind feeds pager scrolls back
 * to the strip so the indicator follows swipes. The fragment loads nothing itself; each page loads
 * its own data.
 */
package com.jaltelio.novelmax.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.lists.adapter.FragmentsAdapter;
import com.jaltelio.novelmax.ui.base.BaseFragment;
import com.jaltelio.novelmax.views.QdIndicator;
import com.jaltelio.novelmax.views.ScaleTransTitleView;

import mvp.BasePresenter;

import app.analytics.AppUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class QdSuperFragment extends BaseFragment {

    @BindView(R.id.qdSuperPager)
    public ViewPager qdSuperPager;
    @BindView(R.id.qdSuperTab)
    public MagicIndicator qdSuperTab;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both titles come from the same two strings and only their order flips: prefersMale true
        // gives tab_name_1 then tab_name_2, false gives the reverse.
        final List<String> titles = new ArrayList<>();
        titles.add(getString(prefersMale ? R.string.tab_name_1 : R.string.tab_name_2));
        titles.add(getString(!prefersMale ? R.string.tab_name_1 : R.string.tab_name_2));

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new NavigatorAdapter(this) {

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransTitleView simplePagerTitleView = new ScaleTransTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.qd_col_898F8D));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so each title jumps straight to its own
                        // page.
                        qdSuperPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                QdIndicator indicator = new QdIndicator(context);
                indicator.setMode(2);

                // The indicator draws the ic_small_item image at 20dp wide by 6dp high, converted
                // to pixels for this context's density.
                indicator.setDrawableHeight(AppUtils.dpToPx(context, 6));
                indicator.setDrawableWidth(AppUtils.dpToPx(context, 20));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setIndicatorDrawable(getResources().getDrawable(R.mipmap.ic_small_item));
                return indicator;
            }
        });
        qdSuperTab.setNavigator(commonNavigator);
        List<Fragment> fragments = new ArrayList<>();
        QdSuperMiniFragment firstPage = new QdSuperMiniFragment();
        // prefersMale true puts sex 0 on the first page. This pairs with tab_name_1 being the first
        // title.
        firstPage.sex = prefersMale ? 0 : 1;
        fragments.add(firstPage);

        QdSuperMiniFragment secondPage = new QdSuperMiniFragment();
        secondPage.sex = prefersMale ? 1 : 0;
        fragments.add(secondPage);

        // The same titles list feeds the pager adapter, so page titles match the tab labels.
        FragmentsAdapter adapter = new FragmentsAdapter(getChildFragmentManager(), fragments, titles);
        qdSuperPager.setAdapter(adapter);
        ViewPagerHelper.bind(qdSuperTab, qdSuperPager);

        // With two pages, a limit of 2 keeps both pages alive when switching tabs.
        qdSuperPager.setOffscreenPageLimit(2);


    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Returns no presenter; this fragment issues no requests of its own.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // The layout must contain qdSuperPager and qdSuperTab, because the view binding requires
        // both ids.
        return R.layout.fragment_qd_mini;
    }

    /**
     * The tab strip's adapter, named so that a title's ClickListener reaches the pager through outer.
     */
    public abstract static class NavigatorAdapter extends CommonNavigatorAdapter {
        /**
         * Set once in the constructor; the anonymous adapter in initView passes the enclosing
         * fragment here.
         */
        public final QdSuperFragment outer;

        public NavigatorAdapter(QdSuperFragment outer) {
            this.outer = outer;
        }
    }
}
