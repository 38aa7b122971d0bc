// Stand-in for Flurry's bundle frame handler.
package com.flurry.sdk;

public class BundleFrameHandler {
}
