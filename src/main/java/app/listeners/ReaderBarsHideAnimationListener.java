/*
 * Listener for the reader's bar-hide animation. When the animation starts it detaches the back
 * button's click listener and reapplies the status bar style. When it ends it hides the top bar,
 * item bar and bottom bar with INVISIBLE, which keeps their layout space, and restyles the status
 * bar.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.jaltelio.novelmax.ui.activity.QiDianActivity;

public class ReaderBarsHideAnimationListener implements Animation.AnimationListener {
    public final QiDianActivity activity;

    public ReaderBarsHideAnimationListener(QiDianActivity activity) {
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
