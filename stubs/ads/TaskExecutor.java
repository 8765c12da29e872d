package ads;

import java.util.concurrent.Executor;

/** Stand-in for the ad SDK's task executor. */
public interface TaskExecutor extends Executor {
}
