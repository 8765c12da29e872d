package ads;

import java.util.concurrent.Callable;

/** Stand-in for the ad SDK's executor of callables under its shrunk name. */
public interface sy1 {
    ry1 b(Callable callable);
}
