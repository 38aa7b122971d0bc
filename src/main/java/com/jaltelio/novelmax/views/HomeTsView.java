/*
 * After inflation, finds its first child and gives it a drag listener. slideTo animates a view's
 * horizontal position by laying the view out again on every animation frame.
 */
package com.jaltelio.novelmax.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.click.DragTouchListener;

/**
 * Holds the floating now-playing bar (its first child), which can be dragged over the screen and
 * slides to the nearer side edge when let go.
 */
public class HomeTsView extends FrameLayout {
    public static final int FLAG = 0;
    public View floatView;
    public int lastX;
    public int lastY;
    /**
     * How far the bar may stand out past a side edge, in pixels.
     */
    public int edgeOffset;

    public HomeTsView(Context context) {
        super(context);
    }

    public HomeTsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The floating bar must be the first child in the layout; with no children, floatView is
        // null and setting the listener throws a NullPointerException.
        floatView = getChildAt(0);
        floatView.setOnTouchListener(new DragTouchListener(this));
    }

    /**
     * Moves the view horizontally from the left position from to the left position to in duration
     * milliseconds.
     */
    public void slideTo(View view, int from, int to, int duration) {
        // A negative duration is clamped to zero, which makes the animator jump straight to the
        // end position.
        ValueAnimator animator = ValueAnimator.ofInt(from, to).setDuration(Math.max(duration, 0));
        animator.addUpdateListener(animation -> {
            int left = (int) animation.getAnimatedValue();
            // layout() is called directly with the top, bottom and width kept, so the new position
            // lasts only until the parent's next layout pass.
            view.layout(left, view.getTop(), left + view.getWidth(), view.getBottom());
        });
        animator.start();
    }
}
