/*
 * Base class for screens with a swipeable pager and a tab strip that stay in sync; subclasses
 * supply only the titles and the fragments.
 */
package com.jaltelio.novelmax.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jaltelio.novelmax.lists.adapter.FragmentsAdapter;
import com.jaltelio.novelmax.ui.base.BaseActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.List;

import app.listeners.ExploreTabAdapter;

/**
 * A screen of tabbed pages: the subclass gives the titles and the pages, shown in explorePager
 * under the exploreTab strip.
 */
public abstract class PageTabActivity extends BaseActivity {
    public MagicIndicator exploreTab;
    public ViewPager explorePager;

    public abstract List<String> getTabTitles();

    public abstract List<Fragment> createFragments();

    @Override
    public void initView() {
        // The titles are fetched once, and the same list feeds both the pager adapter and the tab
        // adapter, so tab i labels fragment i.
        List<String> titles = getTabTitles();
        explorePager.setAdapter(new FragmentsAdapter(getSupportFragmentManager(), createFragments(), titles));
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new ExploreTabAdapter(this, titles));
        exploreTab.setNavigator(navigator);
        // Binding makes page swipes move the tab strip. Neither exploreTab nor explorePager is
        // assigned here, so both must be set before initView runs.
        ViewPagerHelper.bind(exploreTab, explorePager);
    }
}
