package app.analytics;

import com.flurry.sdk.TaskExecutor;

import java.util.concurrent.Future;

public class NamedExecutor extends TaskExecutor {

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
