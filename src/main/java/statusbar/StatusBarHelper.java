/*
 * Wraps one ImmersionBar bound to an activity. The setters only record style on that bar, and
 * init() applies what was recorded, so style set after init() needs another init() to show.
 * isNavBarSupported asks ImmersionBar whether the device can darken navigation bar icons, and
 * needs no instance.
 */
package statusbar;

import android.app.Activity;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;
import com.jaltelio.novelmax.bars.BarConfig;
import com.jaltelio.novelmax.bars.QiDianTbMode;

import java.util.HashMap;
import java.util.Map;

/**
 * An activity's status bar and navigation bar style, set through ImmersionBar and applied by
 * init().
 */
public class StatusBarHelper {
    public static final Map<String, BarConfig> configMap = new HashMap<>();

    public final Activity activity;
    public final ImmersionBar bar;
    public final BarParams barParams;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
        // Every setter below writes to this one bar, so a helper serves a single activity.
        bar = ImmersionBar.with(activity);
        barParams = bar.getBarParams();
    }

    public static boolean isNavBarSupported() {
        return ImmersionBar.isSupportNavigationIconDark();
    }

    public void statusBarDarkFont(boolean dark, float alpha) {
        bar.statusBarDarkFont(dark, alpha);
    }

    public void navigationBarDarkIcon(boolean dark, float alpha) {
        bar.navigationBarDarkIcon(dark, alpha);
    }

    public void navigationBarColorInt(int color) {
        bar.navigationBarColorInt(color);
    }

    /** The bars to hide; each mode stands for the BarHide of the same place. */
    public void hideBar(QiDianTbMode mode) {
        // The mapping goes by ordinal, so both enums must keep their constants in the same order;
        // a mode whose ordinal is past BarHide's last constant throws
        // ArrayIndexOutOfBoundsException.
        bar.hideBar(BarHide.values()[mode.ordinal()]);
    }

    public void init() {
        bar.init();
    }
}
