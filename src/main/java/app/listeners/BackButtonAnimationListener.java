/*
 * Listener for the reader's back-button animation. When the animation starts it reapplies the
 * activity's status bar style. Only once the animation ends does it attach a ClickHandler, built
 * around this listener, to the back button.
 */
package app.listeners;

import android.view.animation.Animation;

import app.view.ClickHandler;
import com.jaltelio.novelmax.ui.activity.QiDianActivity;

public class BackButtonAnimationListener implements Animation.AnimationListener {
    public final QiDianActivity activity;

    public BackButtonAnimationListener(QiDianActivity activity) {
        this.activity = activity;
    }

    @Override public void onAnimationEnd(Animation animation) {
        activity.qidianBack.setOnClickListener(new ClickHandler(this));
    }

    @Override public void onAnimationRepeat(Animation animation) {}

    @Override public void onAnimationStart(Animation animation) {
        activity.applyStatusBarStyle();
    }
}
