/*
 * Holds a scheduled executor, a task executor, a signal config and a lazy SignalCollector provider
 * in final fields; the constructor only assigns them.
 */
package ads;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerBundle {
    public final LazyProvider<SignalCollector> provider;
    public final ScheduledExecutorService executor;
    public final SignalConfig config;
    public final TaskExecutor scheduler;

    public SchedulerBundle(ScheduledExecutorService executor, TaskExecutor scheduler, SignalConfig config, LazyProvider<SignalCollector> provider) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.config = config;
        this.provider = provider;
    }
}
