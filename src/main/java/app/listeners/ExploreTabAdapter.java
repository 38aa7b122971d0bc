/*
 * Navigator adapter for the tab strip: it reports one tab per title, builds one line indicator for
 * the strip and one title view per index. Colors come from the owner's resources, and each title's
 * click goes to a ClickListener holding this adapter and the index. titles is kept by reference,
 * so the count follows the list whenever the navigator asks again.
 */
package app.listeners;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.jaltelio.novelmax.ui.activity.PageTabActivity;
import com.jaltelio.novelmax.views.ScaleTransTitleView;
import com.lanrennovel.sparing.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.List;

import app.analytics.AppUtils;
import app.click.ClickListener;

/**
 * The tab titles of a PageTabActivity with a line under the current one; a tapped title moves the
 * owner's pager to its page.
 */
public class ExploreTabAdapter extends CommonNavigatorAdapter {
    public final List<String> titles;
    public final PageTabActivity owner;

    public ExploreTabAdapter(PageTabActivity owner, List<String> titles) {
        this.owner = owner;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed width set below instead of the title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(AppUtils.dpToPx(context, 3.0f));
        indicator.setLineWidth(AppUtils.dpToPx(context, 16.0f));
        indicator.setRoundRadius(AppUtils.dpToPx(context, 3.0f));
        // The line's start edge accelerates and its end edge decelerates with factor 2, so the
        // line stretches and then settles as it moves between tabs.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(owner.getResources().getColor(R.color.qd_col_fe4d55));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ScaleTransTitleView titleView = new ScaleTransTitleView(context);
        titleView.setText(titles.get(index));
        // Size in sp, the TextView default unit.
        titleView.setTextSize(16);
        titleView.setNormalColor(owner.getResources().getColor(R.color.qd_col_8A8A8A));
        // The selected title uses the same color resource as the indicator line.
        titleView.setSelectedColor(owner.getResources().getColor(R.color.qd_col_fe4d55));
        titleView.setOnClickListener(new ClickListener(this, index));
        return titleView;
    }
}
