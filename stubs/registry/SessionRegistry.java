// Stand-in for the Open Measurement SDK's registry of ad sessions; there is none until the SDK
// makes one.
package registry;

import admeasurement.TrackedView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SessionRegistry {
    public static SessionRegistry instance;
    public final List<TrackedView> sessions = new ArrayList<>();

    public Collection<TrackedView> getTrackedViews() {
        return sessions;
    }
}
