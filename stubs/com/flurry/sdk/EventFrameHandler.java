// Stand-in for Flurry's event frame handler.
package com.flurry.sdk;

public class EventFrameHandler {
}
