// Stand-in for XXPermissions' result callback: the permissions granted (all = every one asked)
// and those denied (never = the user chose not to be asked again).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
