// Stand-in for Flurry's runnable task: run() does safeRun().
package com.flurry.sdk;

public abstract class AgentRunnable implements Runnable {
    public abstract void safeRun();

    @Override
    public void run() {
        safeRun();
    }
}
