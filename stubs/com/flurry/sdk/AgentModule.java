// Stand-in for Flurry's module base class.
package com.flurry.sdk;

public class AgentModule {
}
