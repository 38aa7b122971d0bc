/*
 * A bare View with no drawing or state of its own; it has no AttributeSet constructor, so it is
 * created in code.
 */
package com.jaltelio.novelmax.views.rateviews;

import android.content.Context;
import android.view.View;

/**
 * One star of a rating bar; its tag holds its 1-based index.
 */
public class StarView extends View {

    public StarView(Context context) {
        super(context);
    }
}
