/*
 * The shared contract: traverse passes views on to a handler, and describeView turns a view into a
 * JSON rectangle.
 */
package analytics.view;

import android.view.View;

import org.json.JSONObject;

public interface ViewTraverser {

    public interface TraversalHandler {
    }

    public void traverse(View view, JSONObject childArr,
                         TraversalHandler traversalHandler, boolean orderByZ, boolean visitorFlag);

    public JSONObject describeView(View view);
}
