package ads;

import java.util.List;

/** Stand-in for the ad SDK's async result: owner, key, tag, inputs and future. */
public final class AsyncResult {
    public AsyncResult(AsyncResultOwner owner, Object key, Object tag, List<?> inputs, ResultFuture future) {
    }
}
