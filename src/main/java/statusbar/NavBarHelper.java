/*
 * Reads from ImmersionBar, once at construction, whether the activity's screen has a navigation
 * bar and its height; the height is 0 when there is none, so callers can add it without checking
 * hasNavBar.
 */
package statusbar;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Whether an activity's screen has a navigation bar, and its height.
 */
public class NavBarHelper {
    /** Set when the bars are reset to their defaults. */
    public static boolean ready;

    public final boolean hasNavBar;
    public final int navBarHeight;

    public NavBarHelper(Activity activity) {
        hasNavBar = ImmersionBar.hasNavigationBar(activity);
        navBarHeight = hasNavBar ? ImmersionBar.getNavigationBarHeight(activity) : 0;
    }
}
