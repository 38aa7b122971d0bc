// Stand-in for the support library's ScrollingView, which the pull-to-refresh kernel was built against: the
// androidx class under the old name, as a jetified build would map it.
package android.support.v4.view;

public interface ScrollingView extends androidx.core.view.ScrollingView {
}
