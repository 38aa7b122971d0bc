/*
 * Builds a two-tab screen: a magicindicator tab strip over a ViewPager whose two pages are
 * FlMainMiniFragment instances. initView orders the titles and gives each page the gender value
 * matching its title. It also styles the indicator and title views, then links the strip and the
 * pager with ViewPagerHelper. No presenter is used and initData does nothing.
 */
package com.jaltelio.novelmax.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.lists.adapter.FragmentsAdapter;
import com.jaltelio.novelmax.ui.base.BaseFragment;
import com.jaltelio.novelmax.views.QdIndicator;
import com.jaltelio.novelmax.views.ScaleTransTitleView;

import app.click.ClickListener;

import mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import app.analytics.AppUtils;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * Two tabs, each a FlMainMiniFragment with its own gender value. The tab order depends on
 * prefersMale.
 */
public class FlMainFragment extends BaseFragment {

    @BindView(R.id.flMainTablay)
    public MagicIndicator flMainTablay;

    @BindView(R.id.flMainPager)
    public ViewPager flMainPager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fl_main;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        final List<String> tabTitles = new ArrayList();
        // When prefersMale is true, tab_name_1 comes first, otherwise tab_name_2. The fragments
        // added below must follow the same order.
        tabTitles.add((prefersMale ? getString(R.string.tab_name_1) : getString(R.string.tab_name_2)));
        tabTitles.add((prefersMale ? getString(R.string.tab_name_2) : getString(R.string.tab_name_1)));

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new NavigatorAdapter(this) {
            @Override
            public int getCount() {
                // tabTitles always holds exactly two entries, so the strip has two tabs.
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                QdIndicator indicator = new QdIndicator(context);
                indicator.setMode(2);
                // Height and width are given in dp and converted to pixels for this context, so
                // the drawable is 20 by 6 dp at any screen density.
                indicator.setDrawableHeight(AppUtils.dpToPx(context, 6.0f));
                indicator.setDrawableWidth(AppUtils.dpToPx(context, 20.0f));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setIndicatorDrawable(FlMainFragment.this.getResources().getDrawable(R.mipmap.ic_small_item));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransTitleView qdTitle = new ScaleTransTitleView(context);
                // index is the tab position, so the title is the tabTitles entry at that same
                // position.
                qdTitle.setText(tabTitles.get(index));
                qdTitle.setTextSize(18.0F);
                qdTitle.setNormalColor(FlMainFragment.this.getResources().getColor(R.color.qd_col_898F8D));
                qdTitle.setSelectedColor(FlMainFragment.this.getResources().getColor(R.color.white));
                // Each title gets its own ClickListener that holds this adapter and the title's
                // index.
                qdTitle.setOnClickListener(new ClickListener(this, index));
                return qdTitle;
            }
        });
        flMainTablay.setNavigator(commonNavigator);

        List<Fragment> fragments = new ArrayList();

        FlMainMiniFragment firstPage = new FlMainMiniFragment();
        // With prefersMale true the pages get gender 0 then 1, and with it false they get 1 then
        // 0. Either way tab_name_1 pairs with 0 and tab_name_2 with 1, matching the title order
        // above.
        firstPage.gender = !prefersMale ? 1 : 0;
        fragments.add(firstPage);
        FlMainMiniFragment secondPage = new FlMainMiniFragment();
        secondPage.gender = prefersMale ? 1 : 0;
        fragments.add(secondPage);
        // Fragments and titles go in at matching positions, and the child fragment manager is used
        // because the pages are nested in this fragment.
        FragmentsAdapter fragmentsAdapter = new FragmentsAdapter(getChildFragmentManager(), fragments, tabTitles);
        flMainPager.setAdapter(fragmentsAdapter);
        // Links the strip and the pager so the strip follows the pager's scrolling and page
        // selection.
        ViewPagerHelper.bind(flMainTablay, flMainPager);
        // With only two pages, a limit of 2 keeps both pages alive whichever one is showing.
        flMainPager.setOffscreenPageLimit(2);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * The tab strip's adapter, named so that a title's ClickListener reaches the pager through outer.
     */
    public abstract static class NavigatorAdapter extends CommonNavigatorAdapter {
        public final FlMainFragment outer;

        public NavigatorAdapter(FlMainFragment outer) {
            this.outer = outer;
        }
    }
}
