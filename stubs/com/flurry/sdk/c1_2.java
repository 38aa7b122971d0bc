// Stand-in for Flurry's runnable task: run() does a().
package com.flurry.sdk;

public abstract class c1_2 implements Runnable {
    public abstract void a();

    @Override
    public void run() {
        a();
    }
}
