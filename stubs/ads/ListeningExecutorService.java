package ads;

import java.util.concurrent.Callable;

/** Stand-in for the ad SDK's executor of callables: submit gives the callable's future. */
public interface ListeningExecutorService {
    ResultFuture submit(Callable callable);
}
