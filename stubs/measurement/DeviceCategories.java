// Stand-in for the Open Measurement SDK's device category: a television UI mode is CTV, anything
// else mobile.
package measurement;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.iab.omid.library.tradplus.adsession.DeviceCategory;

public class DeviceCategories {
    public static DeviceCategory get() {
        int type = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
        return type == Configuration.UI_MODE_TYPE_TELEVISION ? DeviceCategory.CTV : DeviceCategory.MOBILE;
    }
}
