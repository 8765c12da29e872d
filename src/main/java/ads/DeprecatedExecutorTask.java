/*
 * ExecutorTask that also attaches the inherited callback to the given retry policy.
 */
package ads;

import java.util.concurrent.Executor;

@Deprecated
public final class DeprecatedExecutorTask extends ExecutorTask {
  public DeprecatedExecutorTask(Executor executor, MutationQueue mutations, RetryPolicy backoffStrategy, EventLogger logger) {
    super(executor, mutations, logger);
    backoffStrategy.attach(callback);
  }
}
