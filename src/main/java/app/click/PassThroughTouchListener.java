/*
 * A touch listener that never consumes events: both shared instances, kinds 0 and 1, return false,
 * so touches go on to normal handling, as with the save-menu popup's touch interceptor.
 */
package app.click;

import android.view.MotionEvent;
import android.view.View;

public final class PassThroughTouchListener implements View.OnTouchListener {
    public final int kind;

    public PassThroughTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    public static final PassThroughTouchListener passThroughListener = new PassThroughTouchListener(0);
    public static final PassThroughTouchListener flagListener = new PassThroughTouchListener(1);
}
