/*
 * Turns the auto-scroll seek bar's final position into a page animation duration, then saves it to
 * the shared config and applies it to the activity's animator.
 */
package com.jaltelio.novelmax.qdpageconfig;

import android.widget.SeekBar;

import com.jaltelio.novelmax.pagecore.pagetoole.QiDianConfig;
import com.jaltelio.novelmax.ui.activity.QiDianActivity;

public class AutoScrollSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final QdPageAuto auto;

    public AutoScrollSeekListener(QdPageAuto pageAuto) {
        this.auto = pageAuto;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        float ratio = 1f - (progress / 100f);
        // Duration falls as progress rises and never drops below 10 s. Progress 0 gives 60000 ms
        // and 50 gives 30000. Anything from 84 up, for example 90 → 6000, is raised to 10000.
        int duration = Math.max(10_000, (int) (60_000 * ratio));
        // The same duration is stored for later sessions and set on the animator just below. That
        // cast requires auto.listener to be a QiDianActivity.
        QiDianConfig.getInstance().setAutoScrollSpeed(duration);
        ((QiDianActivity) auto.listener).autoAnimator.setDuration(duration);
    }

}
