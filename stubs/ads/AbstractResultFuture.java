package ads;

import java.util.concurrent.Executor;

/** Stand-in for the ad SDK's settable future base; it keeps nothing here. */
public abstract class AbstractResultFuture<V> implements ResultFuture<V> {
    public boolean set(V value) {
        return false;
    }

    public boolean setException(Throwable throwable) {
        return false;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
    }

    @Override
    public V get() {
        return null;
    }
}
