/*
 * Runnable for the splash screen whose action code picks how the screen is left. Action 0 asks the
 * ad manager to show an interstitial over the splash activity, and any other code starts
 * MainActivity. Both branches then finish the splash activity so it leaves the back stack.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import ads.AdManager;
import com.jaltelio.novelmax.ui.activity.MainActivity;
import com.jaltelio.novelmax.ui.activity.SplashActivity;

public final class SplashTask implements Runnable {
    public final int action;
    public final SplashActivity activity;

    public SplashTask(SplashActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                Activity splash = this.activity;
                AdManager.getInstance().showInterstitialAlways(splash);
                splash.finish();
                return;
            }
            default: {
                Activity splash = this.activity;
                splash.startActivity(new Intent(splash, MainActivity.class));
                splash.finish();
                return;
            }
        }
    }
}
