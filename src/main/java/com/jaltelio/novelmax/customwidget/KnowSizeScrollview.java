/*
 * Two kinds of event go to one listener: every change of scroll offset, with its direction, and
 * the start and end of a touch, reported as a drag state. Without a listener both are skipped and
 * the view scrolls as normal.
 */
package com.jaltelio.novelmax.customwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * A scroll view that reports each scroll change, and whether it is being dragged (state 1) or not
 * (state 0), to its listener.
 */
public class KnowSizeScrollview extends NestedScrollView {

    public interface ScrollChangeListener {
        void onScrolled(KnowSizeScrollview scrollView, boolean isScrollDown, int l, int t, int oldl, int oldt);

        void onScrollStateChanged(KnowSizeScrollview scrollView, int scrollState);
    }

    public ScrollChangeListener listener;

    public KnowSizeScrollview(Context context) {
        super(context);
    }

    public KnowSizeScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(ScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // isScrollDown is true only when the vertical offset grew. An unchanged or smaller
            // offset, such as a change that is only horizontal, gives false.
            listener.onScrolled(this, t > oldt, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (listener != null) {
            int action = ev.getActionMasked();
            // State 1 is sent when a touch goes down, and 0 when it lifts or is cancelled. A fling
            // after the lift still moves the view while the state reads 0. The event is always
            // passed on to the parent class.
            if (action == MotionEvent.ACTION_DOWN) {
                listener.onScrollStateChanged(this, 1);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                listener.onScrollStateChanged(this, 0);
            }
        }
        return super.onTouchEvent(ev);
    }
}
