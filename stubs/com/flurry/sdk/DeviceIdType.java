// Stand-in for Flurry's device identifier kinds.
package com.flurry.sdk;

public enum DeviceIdType {
    AndroidInstallationId
}
