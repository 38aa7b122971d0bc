/*
 * Subclasses the library's SmartRefreshLayout and adds no behaviour; both constructors pass
 * straight through to the library class.
 */
package com.jaltelio.novelmax.views.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh layout of the refresh-layout-kernel library, under the name the app's
 * layouts use.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
