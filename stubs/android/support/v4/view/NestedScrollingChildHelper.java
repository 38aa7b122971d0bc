// Stand-in for the support library's NestedScrollingChildHelper, which the pull-to-refresh kernel was built against: the
// androidx class under the old name, as a jetified build would map it.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
