/*
 * Builds the reader activity's tab strip from a list of titles. Each entry gets one scaling title
 * view, and a single line indicator in the same accent colour marks the selected tab. Each title
 * is wired to a ClickListener that carries its index.
 */
package app.listeners;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import app.click.ClickListener;
import app.analytics.AppUtils;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.ui.activity.QiDianActivity;
import com.jaltelio.novelmax.views.ScaleTransTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class TabTitleAdapter extends CommonNavigatorAdapter {
    /**
     * This is a raw list whose elements are cast to CharSequence when title views are made. Its
     * size is the tab count.
     */
    public final List titles;
    public final QiDianActivity activity;

    public TabTitleAdapter(QiDianActivity activity, List titles) {
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY makes the line use the fixed 16dp width set below instead of the title's
        // width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(AppUtils.dpToPx(context, 3.0f));
        indicator.setLineWidth(AppUtils.dpToPx(context, 16.0f));
        indicator.setRoundRadius(AppUtils.dpToPx(context, 3.0f));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(activity.getResources().getColor(R.color.qd_col_fe4d55));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ScaleTransTitleView titleView = new ScaleTransTitleView(context);
        // The index must be below the list size, or get throws.
        titleView.setText((CharSequence) titles.get(index));
        titleView.setTextSize(16);
        titleView.setNormalColor(activity.getResources().getColor(R.color.qd_col_8A8A8A));
        titleView.setSelectedColor(activity.getResources().getColor(R.color.qd_col_fe4d55));
        // Each title gets its own ClickListener holding this adapter and that tab's index.
        titleView.setOnClickListener(new ClickListener(this, index));
        return titleView;
    }
}
