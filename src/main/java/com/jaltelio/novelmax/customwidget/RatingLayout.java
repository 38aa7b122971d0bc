/*
 * Wrapper that inflates layout_rate and exposes its RateViewScal; setRateScoreStar passes the
 * value straight to setRating, with no range check or rounding here.
 */
package com.jaltelio.novelmax.customwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.views.rateviews.RateViewScal;

public class RatingLayout extends RelativeLayout {

    public RateViewScal ratingView;

    public RatingLayout(Context context) {
        this(context, null);
    }

    public RatingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_rate, this);

        ratingView = findViewById(R.id.ratingScore);
    }

    /* 设置评分星级 */
    public void setRateScoreStar(float rate) {
        // Needs the inflated layout to contain ratingScore, because ratingView comes from that
        // lookup.
        ratingView.setRating(rate);
    }
}
