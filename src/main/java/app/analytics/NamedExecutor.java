/*
 * Task executor built with a given name and fixed extra arguments; submit and execute only pass
 * through to the base class.
 */
package app.analytics;

import com.flurry.sdk.TaskExecutor;

import java.util.concurrent.Future;

public class NamedExecutor extends TaskExecutor {

    public NamedExecutor(String name) {
        super(name, null, true);
    }

    @Override
    public Future<Void> submit(Runnable runnable) {
        return super.submit(runnable);
    }

    @Override
    public void execute(Runnable runnable) {
        super.execute(runnable);
    }
}
