/*
 * Works as a drawer that adds itself to the activity's content view and moves its menu by changing
 * its own scroll position. setMenuView reads position and menuWidth when it adds the menu, so
 * position must be set before it; setMenuWidth resizes the menu in place afterwards. smoothScroll
 * animates between scroll values and cancels any earlier animation. closeMenu jumps to the closed
 * scroll, hides the whole drawer, and clears opened and dragging.
 */
package com.jaltelio.novelmax.views;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A side drawer laid over an activity's content: a menu view at one side over a dimmed page. The
 * menu is moved by scrolling this view: a scroll of menuWidth hides a left menu, one of -menuWidth
 * a right menu. A tap beside an open menu closes it.
 */
public class StartPlace extends FrameLayout {

    public enum Positon {
        LEFT, RIGHT
    }

    public Positon position = Positon.LEFT;
    public View menuView;
    public int menuWidth;
    public int duration = 250;
    public boolean opened;
    public boolean dragging;
    public ValueAnimator scroller;

    public StartPlace(Context context) {
        super(context);
        // A semi-transparent black fills the drawer around the menu, dimming the page underneath.
        setBackgroundColor(0x66000000);
    }

    /** Puts the menu in this drawer and the drawer over the activity's content. */
    public void setMenuView(Activity activity, View menu) {
        menuView = menu;
        // A clickable menu consumes its own touches, so only taps outside it reach this view's
        // onTouchEvent.
        menu.setClickable(true);
        // With no width set yet, the menu fills the drawer's width; it sits at the start or end
        // edge depending on position.
        addView(menu, new LayoutParams(menuWidth > 0 ? menuWidth : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, position == Positon.LEFT ? Gravity.START : Gravity.END));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenuWidth(int width) {
        menuWidth = width;
        if (menuView != null) {
            // The menu's layout params are always present here, because addView in setMenuView
            // gives them.
            menuView.getLayoutParams().width = width;
            menuView.requestLayout();
        }
    }

    /** The scroll at which the menu is out of sight. */
    public int closedScroll() {
        // While menuWidth is still 0, both sides give a scroll of 0.
        return position == Positon.LEFT ? menuWidth : -menuWidth;
    }

    public void showMenu(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    /** Scrolls from startX by dx over duration milliseconds. */
    public void smoothScroll(int startX, int dx, int duration) {
        if (scroller != null) {
            scroller.cancel();
        }
        // Jumping to startX first makes the animation begin from a known place, even if an earlier
        // animation was cut short.
        scrollTo(startX, 0);
        scroller = ValueAnimator.ofInt(startX, startX + dx);
        scroller.setDuration(duration);
        scroller.addUpdateListener(animation -> scrollTo((int) animation.getAnimatedValue(), 0));
        scroller.start();
    }

    public void closeMenu() {
        if (scroller != null) {
            scroller.cancel();
        }
        scrollTo(closedScroll(), 0);
        showMenu(false);
        opened = false;
        dragging = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is consumed, so nothing under the drawer gets touches while it is shown.
        // Only lifting the finger closes it, and only when opened is set.
        if (event.getAction() == MotionEvent.ACTION_UP && opened) {
            closeMenu();
        }
        return true;
    }
}
