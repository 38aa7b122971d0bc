// Stand-in for the Open Measurement SDK's ad session: its configuration, the view it measures and
// whether it was started or finished.
package admeasurement;

import android.view.View;

import java.lang.ref.WeakReference;

public class TrackedView {
    public final SessionConfig configuration;
    public boolean started;
    public boolean finished;
    private final WeakReference<View> view;

    public TrackedView(SessionConfig configuration, View view) {
        this.configuration = configuration;
        this.view = new WeakReference<>(view);
    }

    public View getView() {
        return view.get();
    }
}
