// Stand-in for Flurry's task.
package com.flurry.sdk;

public class AgentTask<T> {
}
