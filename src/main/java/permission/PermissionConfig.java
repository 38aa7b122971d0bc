/*
 * Static configuration only: a nullable Boolean flag and the handler class used for requests.
 */
package permission;

import com.hjq.permissions.PermissionFragment;

/**
 * How the app asks for runtime permissions. debugMode caches whether the app is debuggable, so
 * the request checks read the flag once.
 */
public class PermissionConfig {
    /**
     * A Boolean object rather than boolean, so null can mean the flag has not been read yet.
     */
    public static Boolean debugMode;

    /**
     * The fragment that asks the user and hands the answer to the callback.
     */
    public static Class<PermissionFragment> getRequestHandler() {
        return PermissionFragment.class;
    }
}
