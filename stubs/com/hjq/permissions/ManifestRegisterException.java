// Stand-in for XXPermissions' error for a permission the manifest does not declare.
package com.hjq.permissions;

public class ManifestRegisterException extends RuntimeException {

    public ManifestRegisterException() {
        super("No permissions are registered in the AndroidManifest.xml file");
    }

    public ManifestRegisterException(String permission) {
        super(permission + ": Permissions are not registered in the AndroidManifest.xml file");
    }
}
