/*
 * Constants for the three storage permission strings from android.Manifest, so requests and checks
 * use the same spelling. MANAGE_EXTERNAL_STORAGE is granted through the system settings, which
 * isGranted handles separately.
 */
package permission;

import android.Manifest;

/**
 * The permissions the app may ask for at run time; a debug build refuses to ask for any other.
 */
public class PermissionNames {
    public static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String MANAGE_EXTERNAL_STORAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
}
