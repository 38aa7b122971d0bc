/*
 * Supplies the top level of a view-tree walk. describeView ignores its view and returns a zero
 * rectangle with a noOutputDevice flag. traverse gathers the distinct root views of the registry's
 * tracked views, keeping only those attached, shown and not hidden by a zero alpha anywhere up the
 * parent chain. It sorts them by ascending Z and passes each to the handler, cast to ViewVisitor,
 * with childTraverser, which takes the walk below the roots.
 */
package analytics.view;

import android.os.Build;
import android.view.View;
import android.view.ViewParent;

import com.iab.omid.library.tradplus.adsession.DeviceCategory;
import com.iab.omid.library.tradplus.adsession.OutputDeviceStatus;

import app.analytics.AppUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;

import measurement.DeviceCategories;
import measurement.JsonFactory;
import measurement.OutputDevices;

import org.json.JSONException;
import org.json.JSONObject;

import registry.SessionRegistry;

import admeasurement.TrackedView;

import visitor.ViewVisitor;

public class RootViewTraverser implements ViewTraverser {

    /**
     * The traverser passed to the visitor with every root, so it decides how each level under the
     * roots is walked.
     */
    public final ViewTraverser childTraverser;

    public RootViewTraverser(ViewTraverser viewTraverser) {
        this.childTraverser = viewTraverser;
    }

    @Override
    public JSONObject describeView(View view) {
        boolean noOutputDevice;
        JSONObject rect = JsonFactory.rect(0, 0, 0, 0);
        
        OutputDeviceStatus outputDeviceStatus;
        // Only a CTV device category reads OutputDevices.defaultStatus; any other category is
        // treated as UNKNOWN, which leads to a false flag.
        if (DeviceCategories.get() != DeviceCategory.CTV) {
            outputDeviceStatus = OutputDeviceStatus.UNKNOWN;
        } else {
            outputDeviceStatus = OutputDevices.defaultStatus;
        }
        // Only NOT_DETECTED sets the flag to true; UNKNOWN and every other status give false.
        switch (outputDeviceStatus) {
            case NOT_DETECTED:
                noOutputDevice = true;
                break;
            default:
                noOutputDevice = false;
                break;
        }
        // A JSONException is only logged, and the zero rectangle is then returned without the
        // flag.
        try {
            rect.put("noOutputDevice", noOutputDevice);
        } catch (JSONException e) {
            AppUtils.logOmidError("Error with setting output device status", e);
        }
        return rect;
    }

    @Override
    public void traverse(View view, JSONObject json, TraversalHandler traversalHandler, boolean orderByZ, boolean visitorFlag) {
        
        ArrayList<View> arrayList = new ArrayList<>();
        // With no registry instance the list stays empty and the handler is never called.
        SessionRegistry registry = SessionRegistry.instance;
        if (registry != null) {
            Collection<TrackedView> trackedViews = registry.getTrackedViews();
            // Used as an identity set of roots, so a root reached through several tracked views is
            // added once, compared by reference. Capacity is size*2+3, so 4 tracked views give 11.
            IdentityHashMap identityHashMap = new IdentityHashMap(trackedViews.size() * 2 + 3);
            for (TrackedView trackedView : trackedViews) {
                View candidate = trackedView.getView();
                if (candidate != null) {
                    boolean visible = candidate.isAttachedToWindow() && candidate.isShown();
                    if (visible) {
                        // A fully transparent view or ancestor hides the candidate.
                        View current = candidate;
                        while (true) {
                            if (current != null) {
                                if (current.getAlpha() == 0.0f) {
                                    visible = false;
                                    break;
                                }
                                ViewParent parent = current.getParent();
                                // The climb ends when a parent is not a View, so alpha is checked
                                // on the view and each View ancestor.
                                current = parent instanceof View ? (View) parent : null;
                            } else {
                                break;
                            }
                        }
                    }
                    if (visible) {
                        View rootView = candidate.getRootView();
                        if (rootView != null && !identityHashMap.containsKey(rootView)) {
                            identityHashMap.put(rootView, rootView);
                            // Keep root views ordered by elevation.
                            float rootZ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? rootView.getZ() : 0.0f;
                            int size = arrayList.size();
                            // Insertion sort from the end. Entries with strictly greater Z are
                            // skipped, and an equal Z stops the search, so ties keep discovery
                            // order. Example: Zs [0, 2, 5] and a new root with Z 2 skip 5, stop at
                            // 2, and insert at index 2, giving [0, 2, 2, 5].
                            while (size > 0) {
                                int index = size - 1;
                                View above = arrayList.get(index);
                                float aboveZ = 0.0f;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    aboveZ = above.getZ();
                                }
                                if (!(aboveZ > rootZ)) {
                                    break;
                                }
                                size = index;
                            }
                            arrayList.add(size, rootView);
                        }
                    }
                }
            }
        }
        // Roots are visited from lowest to highest Z.
        Iterator<View> it = arrayList.iterator();
        while (it.hasNext()) {
            ((ViewVisitor) traversalHandler).visit(it.next(), this.childTraverser, json, visitorFlag);
        }
    }
}
