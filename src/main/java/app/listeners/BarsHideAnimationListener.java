/*
 * Listener for the animation that hides the reader's bars. At the start it removes the back
 * button's click listener and reapplies the status bar style. At the end it makes the top bar,
 * item bar and bottom bar invisible and restyles the status bar again.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.jaltelio.novelmax.ui.activity.QiDianActivity;

public class BarsHideAnimationListener implements Animation.AnimationListener {
    public final QiDianActivity activity;

    public BarsHideAnimationListener(QiDianActivity activity) {
        this.activity = activity;
    }

    @Override public void onAnimationEnd(Animation animation) {
        activity.qidianTopBar.setVisibility(View.INVISIBLE);
        activity.itemQiDianBar.setVisibility(View.INVISIBLE);
        activity.qidianBottom.setVisibility(View.INVISIBLE);
        activity.applyStatusBarStyle();
    }

    @Override public void onAnimationRepeat(Animation animation) {}

    @Override public void onAnimationStart(Animation animation) {
        activity.qidianBack.setOnClickListener(null);
        activity.applyStatusBarStyle();
    }
}
