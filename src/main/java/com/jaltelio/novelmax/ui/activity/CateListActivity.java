/*
 * Shows one category's books on four swipeable pages under a scrolling tab strip. initView reads
 * the category name and gender flag from the launching intent and takes the tab titles from a
 * string array. It builds the tab strip from those titles and creates one filtered list fragment
 * per page, in the order hot, star, new, finish. It then binds strip and pager together and shows
 * the content layout. The strip's tab count comes from the title list, while the page count is
 * fixed at four. The TsFlItem array therefore has to keep four entries in page order.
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
import com.jaltelio.novelmax.ui.fragment.FLDetailFragment;
import com.jaltelio.novelmax.views.QdIndicator;
import com.jaltelio.novelmax.views.ScaleTransTitleView;

import app.click.ClickListener;

import app.analytics.AppUtils;

import mvp.BasePresenter;


import app.view.ClickHandler;

import ads.AdManager;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CateListActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.flMainTablay)
    public MagicIndicator cateListTab;
    @BindView(R.id.cateListPage)
    public ViewPager cateListPage;
    @BindView(R.id.tvCateListTitle)
    public TextView tvCateListTitle;
    @BindView(R.id.qidianLoading)
    public QiDianLoading qidianLoading;

    /**
     * Overwritten in initView by the CATE_TYPE extra, which becomes null if the extra is absent,
     * so the empty default does not survive.
     */
    public String cateType = "";
    /**
     * Read from the CATE_GENDER extra with false as the fallback, and passed unchanged to every
     * page's filter.
     */
    public boolean cateGender;
    public static final int defaultIndex = 0;
    public static final int START_FLAG = 0;
    /**
     * Filled once in initView and read by the tab strip and by FragmentsAdapter. addAll appends,
     * so the list must be empty when initView starts.
     */
    public List<String> tabTitles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_tag;
    }

    @Override
    public void initView() {
        AdManager.getInstance().showInterstitialIfDue(this);
        cateType = getIntent().getStringExtra("CATE_TYPE");
        cateGender = getIntent().getBooleanExtra("CATE_GENDER",false);
        String[] tsFlTitles = getResources().getStringArray(R.array.TsFlItem);
        tabTitles.addAll(Arrays.asList(tsFlTitles));
        // The raw intent value goes through AppUtils.localize before it becomes the header text.
        tvCateListTitle.setText(AppUtils.localize(cateType));

        qidianLoading.externalClickListener = new ClickHandler(this);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The anonymous adapter gets this activity as outer. Inside its methods, this refers to
        // the adapter, not the activity.
        commonNavigator.setAdapter(new NavigatorAdapter(this) {
            @Override
            public int getCount() {
                // Tabs follow tabTitles, not the fragment list. A title array longer or shorter
                // than four puts tabs and pages out of step.
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                QdIndicator linePagerIndicator = new QdIndicator(context);
                // The indicator is a 20 by 6 dp image, converted to pixels per device, that
                // accelerates as it starts moving between tabs.
                linePagerIndicator.setMode(2);
                linePagerIndicator.setDrawableHeight(AppUtils.dpToPx(context, 6.0f));
                linePagerIndicator.setDrawableWidth(AppUtils.dpToPx(context, 20.0f));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setIndicatorDrawable(getResources().getDrawable(R.mipmap.ic_small_item));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransTitleView simplePagerTitleView = new ScaleTransTitleView(context);
                // The index comes from the navigator and stays below getCount, so get cannot run
                // past the list.
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setTextSize(16.0f);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.qd_col_898F8D));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                // The listener receives this adapter together with the tab's position, so a tap
                // can select the matching page.
                simplePagerTitleView.setOnClickListener(new ClickListener(this, index));
                return simplePagerTitleView;
            }
        });
        cateListTab.setNavigator(commonNavigator);
        // Initialize ViewPager
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Page order must match the title order. Index 0 is "hot", 1 "star", 2 "new" and 3
        // "finish", all with the same category and gender.
        FLDetailFragment hotList = new FLDetailFragment();
        hotList.setFilter(cateType, "hot",cateGender);
        fragments.add(hotList);

        FLDetailFragment starList = new FLDetailFragment();
        starList.setFilter(cateType, "star",cateGender);
        fragments.add(starList);

        FLDetailFragment newList = new FLDetailFragment();
        newList.setFilter(cateType, "new",cateGender);
        fragments.add(newList);

        FLDetailFragment finishList = new FLDetailFragment();
        finishList.setFilter(cateType, "finish",cateGender);
        fragments.add(finishList);

        FragmentsAdapter adapter = new FragmentsAdapter(getSupportFragmentManager(), fragments, tabTitles);
        cateListPage.setAdapter(adapter);
        // A limit of 4 covers the three neighbours of any page, so all four fragments stay alive
        // once they have been created.
        cateListPage.setOffscreenPageLimit(4);
        // Bind the tabs to the ViewPager
        ViewPagerHelper.bind(cateListTab, cateListPage);
        // The content is shown straight away. Nothing in this activity waits on data, and initData
        // is empty.
        qidianLoading.showLayout(qidianLoading.contentViewId);
    }
    @Override
    public void initData() {

    }

    @Override
    public BasePresenter createPresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }

    @OnClick({R.id.ivBack})
    public void clickItem(View view){
        // Only ivBack is wired to this method, and it closes the screen.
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
         * Final and set once by the constructor, so code that holds the adapter can always reach
         * its activity.
         */
        public final CateListActivity outer;

        public NavigatorAdapter(CateListActivity outer) {
            this.outer = outer;
        }
    }
}
