package ads;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** Stand-in for the ad SDK's future helpers (ExecutionErrorMapper called them FutureUtil). */
public final class FutureUtils {
    /**
     * Ignores throwable; the real helper's future fails with it.
     */
    public static ResultFuture failed(Throwable throwable) {
        return new PendingResult<>();
    }

    public static ResultFuture transform(ResultFuture input, AsyncTransform function, Executor executor) {
        return new PendingResult<>();
    }

    public static ResultFuture withTimeout(ResultFuture input, long timeout, TimeUnit unit, Executor executor) {
        return new PendingResult<>();
    }
}
