/*
 * A MagicIndicator tab title that blends its text colour between the normal and selected colours
 * and scales itself between minScale and full size as the pager scrolls. onEnter grows the title
 * toward 1.0 and onLeave shrinks it back, both in step with the scroll fraction.
 */
package com.jaltelio.novelmax.views;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransTitleView extends ColorTransitionPagerTitleView {
    /**
     * Scale of a title that is fully unselected; the full size is 1.0.
     */
    public float minScale = 0.9f;

    public ScaleTransTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // 实现颜色渐变
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor));
        // Example: with minScale 0.9 and enterPercent 0.5, the scale is 0.9 + 0.1 × 0.5 = 0.95,
        // and it reaches 1.0 at 1.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // 实现颜色渐变
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, selectedColor, normalColor));
        // Example: leavePercent 0.5 gives 1.0 − 0.1 × 0.5 = 0.95, and 1 gives 0.9, mirroring
        // onEnter.
        setScaleX(1.0f + (minScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (minScale - 1.0f) * leavePercent);
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
