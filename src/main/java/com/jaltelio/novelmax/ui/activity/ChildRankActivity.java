/*
 * Shows two rank pages, one per gender, under the same kind of tab strip as the category screen.
 * The QD_RANK_MODE extra decides which page comes first. Mode 0 puts tab_name_1 and gender 0
 * first, and any other value puts tab_name_2 and gender 1 first. Titles and fragments are built in
 * matching order, bound to the pager, and the content layout is shown at once.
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
import com.jaltelio.novelmax.ui.fragment.MiniRankFragment;
import com.jaltelio.novelmax.views.QdIndicator;
import com.jaltelio.novelmax.views.ScaleTransTitleView;

import app.click.ClickListener;

import mvp.BasePresenter;

import app.analytics.AppUtils;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ChildRankActivity extends BaseActivity {

    @BindView(R.id.flMainTablay)
    public MagicIndicator cateListTab;
    @BindView(R.id.cateListPage)
    public ViewPager cateListPage;
    @BindView(R.id.tvCateListTitle)
    public TextView tvCateListTitle;
    @BindView(R.id.qidianLoading)
    public QiDianLoading qidianLoading;

    /**
     * Defaults to 0 when the extra is missing. Every non-zero value behaves the same.
     */
    public int rankMode;
    public List<String> tabTitles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_child_rank;
    }

    @Override
    public void initView() {
        this.rankMode = getIntent().getIntExtra("QD_RANK_MODE", 0);
        // The two lines always produce the two names once each. Mode 0 gives [tab_name_1,
        // tab_name_2], and mode 3 gives [tab_name_2, tab_name_1].
        tabTitles.add(getString(rankMode == 0 ? R.string.tab_name_1 : R.string.tab_name_2));
        tabTitles.add(getString(rankMode != 0 ? R.string.tab_name_1 : R.string.tab_name_2));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The anonymous adapter is given this activity as outer. Within it, this means the
        // adapter.
        commonNavigator.setAdapter(new NavigatorAdapter(this) {
            @Override
            public int getCount() {
                // Always 2, because only the two titles above are added.
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                QdIndicator linePagerIndicator = new QdIndicator(context);
                linePagerIndicator.setMode(2);
                linePagerIndicator.setDrawableHeight(AppUtils.dpToPx(context, 6.0f));
                linePagerIndicator.setDrawableWidth(AppUtils.dpToPx(context, 20.0f));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setIndicatorDrawable(getResources().getDrawable(R.mipmap.ic_small_item));
                return linePagerIndicator;

            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ScaleTransTitleView simplePagerTitleView = new ScaleTransTitleView(context);
                simplePagerTitleView.setText(tabTitles.get(i));
                simplePagerTitleView.setTextSize(18.0f);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.qd_col_898F8D));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                // The listener gets the adapter and the tab index, which is what links a tapped
                // title to its page.
                simplePagerTitleView.setOnClickListener(new ClickListener(this, i));
                return simplePagerTitleView;
            }
        });
        cateListTab.setNavigator(commonNavigator);
        // Initialize ViewPager
        ArrayList<Fragment> fragments = new ArrayList<>();
        MiniRankFragment firstPage = new MiniRankFragment();
        // Each gender follows its title, so tab_name_1 always sits over gender 0 and tab_name_2
        // over gender 1. With mode 0 the page genders are [0, 1], and with any other mode [1, 0].
        firstPage.gender = rankMode == 0 ? 0 : 1;
        fragments.add(firstPage);
        MiniRankFragment secondPage = new MiniRankFragment();
        secondPage.gender = rankMode == 0 ? 1 : 0;
        fragments.add(secondPage);

        FragmentsAdapter adapter = new FragmentsAdapter(getSupportFragmentManager(), fragments, tabTitles);
        cateListPage.setAdapter(adapter);
        // A limit of 4 is more than the single neighbour either page has, so both pages stay in
        // memory.
        cateListPage.setOffscreenPageLimit(4);
        // Bind the tabs to the ViewPager
        ViewPagerHelper.bind(cateListTab, cateListPage);

        qidianLoading.showLayout(qidianLoading.contentViewId);
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @OnClick({R.id.ivBack})
    public void clickItem(View view){
        // Only ivBack is bound here, so the switch has one real case.
        switch (view.getId()){
            case  R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * The tab strip's adapter, named so that a title's ClickListener reaches the pager through outer.
     */
    public abstract static class NavigatorAdapter extends CommonNavigatorAdapter {
        /**
         * Set once in the constructor and never changed, so the adapter always points at the
         * activity that built it.
         */
        public final ChildRankActivity outer;

        public NavigatorAdapter(ChildRankActivity outer) {
            this.outer = outer;
        }
    }
}
