/*
 * Small static checks. toList builds a mutable list from an array, and the supports methods
 * compare the running SDK level with the release that added a feature. isGranted walks a list of
 * permissions and stops at the first one that is not granted.
 */
package permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Helpers for a runtime permission request.
 */
public class PermissionUtils {

    /**
     * A list that callers may add to; none gives an empty list.
     */
    public static List<String> toList(String[] names) {
        // A new ArrayList rather than the fixed-size view from Arrays.asList, so callers can add
        // to it.
        return names == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(names));
    }

    public static boolean supportsManageStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean supportsPhoneNumbers() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean supportsActivityRecognition() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * True when every permission is granted. MANAGE_EXTERNAL_STORAGE is granted in the system
     * settings, not by a request.
     */
    public static boolean isGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            // Only on R and later is MANAGE_EXTERNAL_STORAGE checked with
            // Environment.isExternalStorageManager; on older releases it goes to
            // checkSelfPermission like any other name.
            boolean granted = PermissionNames.MANAGE_EXTERNAL_STORAGE.equals(permission) && supportsManageStorage()
                    ? Environment.isExternalStorageManager()
                    : context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                return false;
            }
        }
        // An empty list gives true.
        return true;
    }
}
