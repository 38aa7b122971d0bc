// Stand-in for the Open Measurement SDK's ad session configuration: who owns the impression.
package admeasurement;

import com.iab.omid.library.tradplus.adsession.Owner;

public class SessionConfig {
    public final Owner owner;

    public SessionConfig(Owner owner) {
        this.owner = owner;
    }
}
