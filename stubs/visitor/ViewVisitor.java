// Stand-in for the Open Measurement SDK's view visitor: it visits one view, then its children
// through the given traverser.
package visitor;

import android.view.View;

import analytics.view.ViewTraverser;

import org.json.JSONObject;

public interface ViewVisitor extends ViewTraverser.TraversalHandler {
    void visit(View view, ViewTraverser traverser, JSONObject json, boolean flag);
}
