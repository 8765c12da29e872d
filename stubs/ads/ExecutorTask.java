package ads;

import java.util.concurrent.Executor;

/** Stand-in for the ad SDK's executor task and its callback. */
public class ExecutorTask {
    public Object callback;

    public ExecutorTask(Executor executor, MutationQueue mutations, EventLogger logger) {
    }
}
