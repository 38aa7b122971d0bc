// Stand-in for the support library's ContextCompat, which the pull-to-refresh kernel was built against: the
// androidx class under the old name, as a jetified build would map it.
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
}
