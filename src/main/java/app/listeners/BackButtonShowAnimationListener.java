/*
 * Listener for the back button's show animation. It applies the activity's status bar style when
 * the animation starts and again when it ends. At the end it also sets a ClickHandler built around
 * this listener on the back button.
 */
package app.listeners;

import android.view.animation.Animation;

import app.view.ClickHandler;
import com.jaltelio.novelmax.ui.activity.QiDianActivity;

public class BackButtonShowAnimationListener implements Animation.AnimationListener {
    public final QiDianActivity activity;

    public BackButtonShowAnimationListener(QiDianActivity activity) {
        this.activity = activity;
    }

    @Override public void onAnimationEnd(Animation animation) {
        activity.qidianBack.setOnClickListener(new ClickHandler(this));
        activity.applyStatusBarStyle();
    }

    @Override public void onAnimationRepeat(Animation animation) {}

    @Override public void onAnimationStart(Animation animation) {
        activity.applyStatusBarStyle();
    }
}
