/*
 * Two static fields shared across the app hold the screen size, and calculatePopPos reads them to
 * place popups.
 */
package app.util;

import android.view.View;

/**
 * The screen's size in pixels, -1 until MainActivity reads it.
 */
public class ScreenSize {
    public static int width = -1;
    public static int height = -1;

    /**
     * Where a popup showing content goes for Gravity.TOP | Gravity.END: right-aligned with the
     * anchor, below it, or above it when there is no room below.
     */
    public static int[] calculatePopPos(View anchor, View content) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int contentHeight = content.getMeasuredHeight();
        // x is the gap from the screen's right edge, as END gravity counts it. With width 1080 and
        // an anchor at 900 that is 100 wide, x is 1080 - 900 - 100 = 80.
        int x = width - location[0] - anchor.getWidth();
        int y = location[1] + anchor.getHeight();
        // With height 1920, an anchor at 1700 that is 50 tall and a popup 400 high, 1750 + 400 >
        // 1920, so y moves above the anchor to 1300. Both results are clamped at 0.
        if (y + contentHeight > height) {
            y = location[1] - contentHeight;
        }
        return new int[]{Math.max(x, 0), Math.max(y, 0)};
    }
}
