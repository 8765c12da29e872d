/*
 * Turns an ExecutionException into an already failed future that carries the exception's cause,
 * unwrapping one level; the shared INSTANCE has no state.
 */
package ads;

import java.util.concurrent.ExecutionException;

public final class ExecutionErrorMapper implements AsyncTransform {
    public static final AsyncTransform INSTANCE = new ExecutionErrorMapper();

    @Override
    public final ResultFuture apply(Object obj) {
        return FutureUtils.failed(((ExecutionException) obj).getCause());
    }
}
