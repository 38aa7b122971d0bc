/*
 * As application lifecycle callbacks, it raises QiDianApp.count on every start and lowers it on
 * every stop, so the count reaches zero when no activity is started. On each resume it asks the
 * app to apply the cover and eye views, and on destroy it takes each activity's views out of the
 * app's two caches and passes them to AppPrefs for removal.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jaltelio.novelmax.application.QiDianApp;

import app.util.AppPrefs;

/**
 * Keeps QiDianApp.count as the number of started activities, lays the night cover and the eye
 * overlay over each activity as the preferences say when it shows, and takes them away when the
 * activity goes.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final QiDianApp app;

    public ActivityTracker(QiDianApp app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        app.count++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Applied on every resume, not just once on create, so the views are applied again each
        // time an activity returns to the front.
        app.applyViewState(activity);
        app.applyEyeViewState(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        app.count--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only activities that have a cached view reach AppPrefs, and remove also drops the
        // cache's reference to the destroyed activity.
        if (app.activityViewCache.containsKey(activity)) {
            AppPrefs.removeCoverView(activity, app.activityViewCache.remove(activity));
        }
        if (app.eyeViewCache.containsKey(activity)) {
            AppPrefs.removeCircleEye(activity, app.eyeViewCache.remove(activity));
        }
    }
}
