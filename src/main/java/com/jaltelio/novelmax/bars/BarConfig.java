/*
 * Mutable bundle of public bar-styling settings: colours, alpha, icon and font darkness, a
 * QiDianTbMode, per-view tint maps, helper views and a listener. The constructor fills in defaults
 * and clone() makes a field-by-field copy. Nothing here applies the settings, so whatever code
 * reads the fields decides what they do.
 */
package com.jaltelio.novelmax.bars;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;

import com.gyf.immersionbar.OnBarListener;

import java.util.HashMap;
import java.util.Map;

public class BarConfig implements Cloneable {
    @ColorInt
    public int barColor;
    @ColorInt
    public int statusBarColor;
    @FloatRange(from = 0.0D, to = 1.0D)
    public float barAlpha;
    public boolean statusBarDarkFont;
    public boolean navBarDarkFont;
    public QiDianTbMode tbMode;
    @ColorInt
    public int navBarColor;
    @ColorInt
    public int titleBarColor;
    /**
     * Each View maps to its own Integer-to-Integer table; the map starts empty and is never null
     * after construction.
     */
    public Map<View, Map<Integer, Integer>> viewTintMap;
    public int defaultColor;
    public int titleTextSize;
    public boolean fitsStatusBar;
    public boolean barEnabled;
    public boolean fullScreenEnabled;
    public boolean showNavBar;
    @FloatRange(from = 0.0D, to = 1.0D)
    public float overlayAlpha;
    public boolean lightStatusIcons;

    public boolean lightNavIcons;

    public View statusBarView;

    public View navBarView;

    public boolean autoTint;

    public OnBarListener listener;

    public BarConfig() {
        this.barColor = 0;
        this.statusBarColor = Color.BLACK;
        this.barAlpha = 0.0F;
        this.statusBarDarkFont = false;
        this.navBarDarkFont = false;
        this.tbMode = QiDianTbMode.SHOW_ALL;
        this.navBarColor = Color.BLACK;
        this.titleBarColor = Color.BLACK;
        this.viewTintMap = new HashMap<>();
        // Copies statusBarColor, so it must stay after that assignment; it starts as Color.BLACK
        // and does not follow later changes to statusBarColor.
        this.defaultColor = this.statusBarColor;
        this.titleTextSize = 18;
        this.fitsStatusBar = true;
        this.barEnabled = true;
        this.fullScreenEnabled = false;
        this.showNavBar = true;
        this.overlayAlpha = 0.0F;
        this.lightStatusIcons = false;
        this.lightNavIcons = false;
        this.autoTint = true;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        BarConfig config;
        try {
            // Object.clone is shallow: the copy shares this viewTintMap, the bar views and the
            // listener, so editing the copy's map also edits the original's.
            config = (BarConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            config = null;
        }
        return config;
    }
}
