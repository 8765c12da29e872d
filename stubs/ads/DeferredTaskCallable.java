package ads;

import java.util.concurrent.Callable;

/** Stand-in for the ad SDK's callable that runs a deferred task. */
public final class DeferredTaskCallable implements Callable<Object> {
    public DeferredTaskCallable(DeferredTask task, int kind) {
    }

    @Override
    public Object call() {
        return null;
    }
}
