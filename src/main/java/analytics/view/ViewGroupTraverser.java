/*
 * Walks one level of a ViewGroup's children and passes itself as the traverser, so the visitor can
 * descend level by level with the same object. It can order children by Z. describeView reports a
 * view's on-screen position and size as a JSON rectangle.
 */
package analytics.view;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import measurement.JsonFactory;

import org.json.JSONObject;

import visitor.ViewVisitor;

public class ViewGroupTraverser implements ViewTraverser {

    /**
     * A scratch buffer that getLocationOnScreen overwrites on every describeView call.
     */
    public final int[] location = new int[2];

    public ViewGroupTraverser() {
    }

    // 子view查找
    @Override 
    public void traverse(View view, JSONObject json, TraversalHandler traversalHandler, boolean orderByZ, boolean visitorFlag) {
        // A view that is not a group has no children, so nothing is visited.
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        // Without Z ordering, or below Lollipop, children are visited in child index order.
        if (!orderByZ || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                ((ViewVisitor) traversalHandler).visit(childAt, this, json, visitorFlag);
            }
            return;
        }
        // Children are grouped by Z, keyed by Float. Each list keeps index order, so children with
        // equal Z stay in their original order.
        HashMap hashMap = new HashMap();
        for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
            View childAt2 = viewGroup.getChildAt(i2);
            ArrayList arrayList = (ArrayList) hashMap.get(Float.valueOf(childAt2.getZ()));
            if (arrayList == null) {
                arrayList = new ArrayList();
                hashMap.put(Float.valueOf(childAt2.getZ()), arrayList);
            }
            arrayList.add(childAt2);
        }
        ArrayList arrayList2 = new ArrayList(hashMap.keySet());
        // Keys are sorted ascending. Example: children c0 Z 4, c1 Z 0, c2 Z 4 give {0:[c1], 4:[c0,
        // c2]}, and the visit order is c1, c0, c2.
        Collections.sort(arrayList2);
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            Iterator it2 = ((ArrayList) hashMap.get((Float) it.next())).iterator();
            while (it2.hasNext()) {
                ((ViewVisitor) traversalHandler).visit((View) it2.next(), this, json, visitorFlag);
            }
        }
    }

    @Override
    public JSONObject describeView(View view) {
        // A null view gets a zero rectangle and no location lookup.
        if (view == null) {
            return JsonFactory.rect(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        view.getLocationOnScreen(this.location);
        return JsonFactory.rect(this.location[0], this.location[1], width, height);
    }
}
