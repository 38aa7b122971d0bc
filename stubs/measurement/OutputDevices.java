// Stand-in for the Open Measurement SDK's output device state: unknown until the SDK detects one.
package measurement;

import com.iab.omid.library.tradplus.adsession.OutputDeviceStatus;

public class OutputDevices {
    public static OutputDeviceStatus defaultStatus = OutputDeviceStatus.UNKNOWN;
}
