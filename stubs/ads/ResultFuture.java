package ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Stand-in for the ad SDK's listenable future. */
public interface ResultFuture<V> {
    void addListener(Runnable listener, Executor executor);

    V get() throws InterruptedException, ExecutionException;
}
