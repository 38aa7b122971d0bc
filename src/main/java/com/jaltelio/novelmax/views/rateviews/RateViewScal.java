/*
 * Adds nothing to BaseRateView; it is a separate class name for layouts, and both constructors
 * pass straight through.
 */
package com.jaltelio.novelmax.views.rateviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rating bar the layouts use.
 */
public class RateViewScal extends BaseRateView {

    public RateViewScal(Context context) {
        super(context);
    }

    public RateViewScal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
