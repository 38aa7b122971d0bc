// Stand-in for Flurry's runnable task: run() does a().
package com.flurry.sdk;

public abstract class AgentRunnable implements Runnable {
    public abstract void a();

    @Override
    public void run() {
        a();
    }
}
