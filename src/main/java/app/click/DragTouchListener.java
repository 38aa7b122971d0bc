/*
 * Handles touch for two targets, picked by the constructor. For a MiniRankHolder, every event is
 * handed to the holder's item view. For a HomeTsView, the listener drags the view's floatView
 * within its bounds and, on release, slides it to the nearer side. The last raw pointer position
 * is kept in the HomeTsView's lastX and lastY, which DOWN and MOVE both update, so each MOVE
 * shifts the view only by the distance since the previous event.
 */
package app.click;

import android.view.MotionEvent;
import android.view.View;

import com.jaltelio.novelmax.lists.viewholders.MiniRankHolder;
import com.jaltelio.novelmax.views.HomeTsView;

import java.util.Objects;

public final class DragTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public DragTouchListener(MiniRankHolder target) {
        this.kind = 0;
        this.target = target;
    }

    public DragTouchListener(HomeTsView target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            case 0:
                // Returns whatever the item's own onTouchEvent returns, so that view decides
                // whether the event is consumed.
                return ((MiniRankHolder) this.target).item.onTouchEvent(event);
            default:
                HomeTsView val = (HomeTsView) this.target;
                Objects.requireNonNull(val);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        val.lastX = (int) event.getRawX();
                        val.lastY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // on release, slide to the nearer side edge
                        int centerX = (val.getWidth() - val.floatView.getWidth()) / 2;
                        if (val.floatView.getLeft() < centerX) {
                            val.slideTo(val.floatView, val.floatView.getLeft(), -val.edgeOffset, ((val.floatView.getLeft() + val.edgeOffset) * 500) / (centerX + val.edgeOffset));
                        } else {
                            val.slideTo(val.floatView, val.floatView.getLeft(), (val.getWidth() - val.floatView.getWidth()) + val.edgeOffset, (((val.getWidth() + val.edgeOffset) - val.floatView.getRight()) * 500) / (centerX + val.edgeOffset));
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        int top = val.floatView.getTop();
                        int left = val.floatView.getLeft();
                        int bottom = val.floatView.getBottom();
                        int right = val.floatView.getRight();
                        int dx = (int) (event.getRawX() - val.lastX);
                        int dy = (int) (event.getRawY() - val.lastY);
                        // The current bounds are clamped first, letting floatView stick out
                        // edgeOffset past either side, and the move's dx and dy are added
                        // afterwards.
                        if (top < 0) {
                            top = 0;
                            bottom = val.floatView.getHeight();
                        }
                        int height = val.getHeight();
                        int width = val.getWidth();
                        if (bottom > height) {
                            bottom = height;
                            top = height - val.floatView.getHeight();
                        }
                        if (left < (-val.edgeOffset)) {
                            left = -val.edgeOffset;
                            right = val.floatView.getWidth() - val.edgeOffset;
                        }
                        if (right > val.edgeOffset + width) {
                            right = width + val.edgeOffset;
                            left = (width - val.floatView.getWidth()) + val.edgeOffset;
                        }
                        val.floatView.layout(left + dx, top + dy, right + dx, bottom + dy);
                        break;
                    default:
                        // Other actions are consumed without updating lastX and lastY.
                        return true;
                }
                val.lastX = (int) event.getRawX();
                val.lastY = (int) event.getRawY();
                return true;
        }
    }
}
