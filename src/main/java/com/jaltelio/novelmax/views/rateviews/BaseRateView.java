/*
 * Adapts RatingBar's change callback so the listener receives this view and the new rating.
 * fromUser is dropped, so ratings set from code are reported as well.
 */
package com.jaltelio.novelmax.views.rateviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Star rating bar on Android's RatingBar; the listener hears every change of the rating.
 */
public class BaseRateView extends RatingBar {

    public BaseRateView(Context context) {
        super(context);
    }

    public BaseRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingChangeListener(OnRateListener listener) {
        // Replaces any earlier listener; the listener passed in is called on every later change.
        setOnRatingBarChangeListener((bar, rating, fromUser) -> listener.onRatingChange(this, rating));
    }

    public interface OnRateListener {
        void onRatingChange(BaseRateView view, float rating);
    }
}
