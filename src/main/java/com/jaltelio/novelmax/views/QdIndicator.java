/*
 * Works as a MagicIndicator pager indicator. It keeps the titles' position data and, as the pager
 * reports scroll offsets, moves a left and a right edge from the current title toward the next. It
 * draws the drawable across that span at the bottom of the view. The two edges use separate
 * interpolators, so they can move at different rates and stretch the indicator during a scroll.
 */
package com.jaltelio.novelmax.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab indicator that draws a drawable at the bottom under the current title and slides it to the
 * next title as the pager scrolls. Mode 0 spans the title, 1 its text, 2 the drawable width,
 * centred.
 */
public class QdIndicator extends View implements IPagerIndicator {
    public int mode;
    public int drawableWidth;
    public int drawableHeight;
    public Drawable indicatorDrawable;
    public Interpolator startInterpolator = new LinearInterpolator();
    public Interpolator endInterpolator = new LinearInterpolator();
    public List<PositionData> positions = new ArrayList<>();
    public int left;
    public int right;

    public QdIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setDrawableWidth(int drawableWidth) {
        this.drawableWidth = drawableWidth;
    }

    public void setDrawableHeight(int drawableHeight) {
        this.drawableHeight = drawableHeight;
    }

    public void setIndicatorDrawable(Drawable indicatorDrawable) {
        this.indicatorDrawable = indicatorDrawable;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    public int leftOf(PositionData data) {
        // Mode 2 centres a span of drawableWidth on the title; for example, a centre of 200 and a
        // width of 40 give 180 to 220. Any mode other than 1 or 2 uses the title's full bounds.
        return mode == 2 ? data.horizontalCenter() - drawableWidth / 2 : mode == 1 ? data.mContentLeft : data.mLeft;
    }

    public int rightOf(PositionData data) {
        return mode == 2 ? data.horizontalCenter() + drawableWidth / 2 : mode == 1 ? data.mContentRight : data.mRight;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions.isEmpty()) {
            return;
        }
        // Both indices are clamped to the last title, so on the last page current and next are the
        // same and the indicator stays put.
        PositionData current = positions.get(Math.min(position, positions.size() - 1));
        PositionData next = positions.get(Math.min(position + 1, positions.size() - 1));
        // Each edge moves from the current title's edge toward the next title's by the
        // interpolated fraction. For example, a left edge of 100, a next left edge of 300 and an
        // offset of 0.5 with a linear interpolator give 200; the int cast truncates toward zero.
        left = leftOf(current) + (int) ((leftOf(next) - leftOf(current)) * startInterpolator.getInterpolation(positionOffset));
        right = rightOf(current) + (int) ((rightOf(next) - rightOf(current)) * endInterpolator.getInterpolation(positionOffset));
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Selecting a page snaps the indicator onto that title, with no offset.
        onPageScrolled(position, 0, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // The list reference is kept as given, and no redraw is requested here; the next scroll or
        // selection event places the indicator.
        positions = dataList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a scroll has set right past left, or while there is no drawable.
        // The drawable fills drawableHeight at the bottom edge.
        if (indicatorDrawable != null && right > left) {
            indicatorDrawable.setBounds(left, getHeight() - drawableHeight, right, getHeight());
            indicatorDrawable.draw(canvas);
        }
    }
}
