package app.analytics;

import com.flurry.sdk.i2_2;

import java.util.concurrent.Future;

public class NamedExecutor extends i2_2 {

    public NamedExecutor(String name) {
        super(name, null, true);
    }

    /**
     * These overrides only delegate to the superclass and add no behaviour.
     */
    @Override
    public Future<Void> e(Runnable runnable) {
        return super.e(runnable);
    }

    @Override
    public void f(Runnable runnable) {
        super.f(runnable);
    }
}
