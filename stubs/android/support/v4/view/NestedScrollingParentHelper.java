// Stand-in for the support library's NestedScrollingParentHelper, which the pull-to-refresh kernel was built against: the
// androidx class under the old name, as a jetified build would map it.
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
