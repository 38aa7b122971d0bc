/*
 * Custom View that owns the current PageLoader and draws either the loader's page directly or,
 * while a turn animates, two captured page bitmaps through anima. The loader drives each turn: it
 * captures the old page, moves its own position, then calls startTurn, which captures the new page
 * and runs a 300 ms ValueAnimator whose progress feeds onDraw. Touch handling only tells apart a
 * long press, a centre tap, a side tap and a swipe, and passes the result to the loader or to the
 * TouchListener.
 */
package com.jaltelio.novelmax.pagecore.pagercontent;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.pagecore.pagemode.QdPageBaseAnima;
import com.jaltelio.novelmax.pagecore.pagetoole.QiDianConfig;
import com.jaltelio.novelmax.ui.activity.QiDianActivity;

/**
 * The reading page. It draws the page its loader shows, turns pages on taps at the sides and on
 * horizontal swipes, and passes taps in the middle to its TouchListener.
 */
public class ContentPage extends View {

    public interface TouchListener {
        void center();

        void onTouch();

        void onLongPress();

        void onTouchClearCursor();
    }

    public PageLoader pageLoader;
    public TouchListener touchListener;
    /**
     * Read once from the saved setting when the view is created; later changes go through
     * setPageMode.
     */
    public QdPageBaseAnima anima = new QdPageBaseAnima(QdPageBaseAnima.Mode.getPageMode(QiDianConfig.getInstance().getPageMode()));
    public ValueAnimator animator;
    /**
     * Both are non-null only while a turn animates, and onDraw then uses them instead of asking
     * the loader.
     */
    public Bitmap turnFrom, turnTo;
    public boolean turnForward;
    public float turnProgress;
    /**
     * Gesture state recorded at ACTION_DOWN and read again at ACTION_UP; once the finger has gone
     * past the touch slop, moved stays true for the rest of the gesture.
     */
    public float downX, downY;
    public long downTime;
    public boolean moved;

    public ContentPage(Context context) {
        super(context);
    }

    public ContentPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The loader for the book: online books read from the server's chapters, local ones from their
     * TXT file. The same book keeps its loader; another book closes it and gets a new one.
     */
    public PageLoader getPageLoader(QiDianActivity activity, QdBook book, PageLoader.Callback callback) {
        // Reuse compares the book id only, so the same book reopened keeps its laid-out pages and
        // just gets the new callback; a loader with a null bookId is always replaced.
        if (pageLoader != null && pageLoader.bookId != null && pageLoader.bookId.equals(book._id)) {
            pageLoader.callback = callback;
            return pageLoader;
        }
        if (pageLoader != null) {
            // closeBook disposes the old loader's background work, so its results cannot reach
            // this view after the switch.
            pageLoader.closeBook();
        }
        pageLoader = book.isBookNative ? new QdTxtLoader(this, book, callback) : new NetPageLoader(this, book, callback);
        // Before the view has been measured its size is 0, so prepareDisplay is left until a size
        // is known.
        if (getWidth() > 0 && getHeight() > 0) {
            pageLoader.prepareDisplay(getWidth(), getHeight());
        }
        return pageLoader;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setPageMode(QdPageBaseAnima.Mode mode) {
        // Ending a running turn first clears turnFrom and turnTo, so no frame is drawn with the
        // new mode over bitmaps captured for the old one.
        finishTurn();
        anima = new QdPageBaseAnima(mode);
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posting defers the work until after the current layout pass, on the main thread.
        post(new ContentTaskRunnable(this));
    }

    /** Lays the book out again for the page's new size. */
    public static void onPosted(ContentPage page) {
        // The size is checked again because this can be reached while the view still has no size.
        if (page.pageLoader != null && page.getWidth() > 0 && page.getHeight() > 0) {
            page.pageLoader.prepareDisplay(page.getWidth(), page.getHeight());
        }
    }

    /** The page shown, drawn into a new bitmap, or null before the page has a size. */
    public Bitmap capture() {
        if (pageLoader == null || getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        // A full-size ARGB_8888 bitmap takes 4 bytes per pixel, about 10 MB for a 1080 by 2340
        // view, and every call makes a new one.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        pageLoader.drawPage(new Canvas(bitmap));
        return bitmap;
    }

    /** Animates from the page captured before a turn to the page shown now. */
    public void startTurn(Bitmap from, boolean forward) {
        // from is null when the turn is not animated or the view had no size; the new page is then
        // simply drawn.
        if (from == null || anima.mode == QdPageBaseAnima.Mode.NONE) {
            invalidate();
            return;
        }
        turnFrom = from;
        // The loader has already moved to the new page before calling, so this capture is the page
        // after the turn.
        turnTo = capture();
        turnForward = forward;
        turnProgress = 0;
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            turnProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // With both cleared, onDraw falls back to the loader's live page.
                turnFrom = null;
                turnTo = null;
                invalidate();
            }
        });
        animator.start();
    }

    public void finishTurn() {
        if (animator != null) {
            // end jumps to the final value and runs onAnimationEnd at once, so the captured
            // bitmaps are dropped before a new turn starts.
            animator.end();
            animator = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // If capture returned null for turnTo, the animation is skipped and the live page is
        // drawn.
        if (turnFrom != null && turnTo != null) {
            anima.draw(canvas, turnFrom, turnTo, turnProgress, turnForward);
        } else if (pageLoader != null) {
            pageLoader.drawPage(canvas);
        }
    }

    /**
     * A tap in the middle third goes to the listener; a tap elsewhere turns forward on the right
     * or lower side and back on the left or upper side (always forward when set so), if taps turn
     * pages. A horizontal swipe turns back when it goes right and forward when it goes left.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downTime = event.getEventTime();
                moved = false;
                // Every touch reaches the listener first, before it is known whether the touch is
                // a tap.
                if (touchListener != null) {
                    touchListener.onTouch();
                    touchListener.onTouchClearCursor();
                }
                // Returning true claims the gesture, so the MOVE and UP events come here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                    moved = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (moved) {
                    // A move turns the page only if it is mostly horizontal and longer than the
                    // slop; a vertical or short drag turns nothing.
                    if (pageLoader != null && Math.abs(dx) > slop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                        if (dx < 0) {
                            pageLoader.skipToNextPage();
                        } else {
                            pageLoader.skipToPrePage();
                        }
                    }
                    return true;
                }
                // A long press is recognised only at release, from the time held without moving,
                // and it never turns a page.
                if (event.getEventTime() - downTime > ViewConfiguration.getLongPressTimeout()) {
                    if (touchListener != null) {
                        touchListener.onLongPress();
                    }
                    return true;
                }
                float x = event.getX(), y = event.getY();
                int w = getWidth(), h = getHeight();
                // The bounds are strict: on a 1080 by 1920 view the centre box spans x 360 to 720
                // and y 640 to 1280, with the edges excluded.
                if (x > w / 3f && x < w * 2 / 3f && y > h / 3f && y < h * 2 / 3f) {
                    if (touchListener != null) {
                        touchListener.center();
                    }
                    return true;
                }
                QiDianConfig config = QiDianConfig.getInstance();
                if (pageLoader != null && config.getCanClickTurn()) {
                    // The right third turns forward and the left third back; in the middle column
                    // the lower third turns forward and the upper third back. For example, x 500,
                    // y 1500 turns forward and x 500, y 300 turns back.
                    boolean forward = config.getClickAllNext() || x > w * 2 / 3f || (x >= w / 3f && y >= h * 2 / 3f);
                    if (forward) {
                        pageLoader.skipToNextPage();
                    } else {
                        pageLoader.skipToPrePage();
                    }
                }
                return true;
            default:
                // Any other action, ACTION_CANCEL included, is consumed without effect.
                return true;
        }
    }
}
