/*
 * Coordinates one background load behind a lock. getOrLoad reuses the current task unless there is
 * none or it failed, and otherwise calls load. load builds a task from the engine provider, runs
 * it on the background executor and attaches success and failure callbacks that hold this loader.
 * The state field starts at 1, is set to 2 whenever a load starts, and is checked for 0 and 1.
 */
package ads;

import android.content.Context;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Hands out the handle of a lazily created load task and starts a new task
 * when none exists yet or the current one has failed (status -1).
 */
@ParametersAreNonnullByDefault
public final class DeferredConfigLoader {

    public final Context appContext;
    public final ClientInfo client;
    public final common.Factory<Engine> provider;


    /**
     * Guards task and state; getOrLoad reads and replaces both only while holding it.
     */
    public final Object lock;


    public LoadTask task;
    public int state;
    public final String configKey;

    public DeferredConfigLoader(Context appContext, ClientInfo client, String configKey,
                                common.Factory<Engine> fallbackProvider, common.Factory<Engine> provider) {
        this.lock = new Object();
        this.state = 1;
        this.configKey = configKey;
        this.appContext = appContext.getApplicationContext();
        this.client = client;
        this.provider = provider;
    }

    /**
     * Each call creates a fresh task. The work is queued on the background executor before the
     * callbacks are attached, and the callbacks receive this loader and the task.
     */
    public final LoadTask load(LoadSignal signal) {
        LoadTask task = new LoadTask(provider);


        AdExecutors.background.execute(new LoadRunnable(this, task, 2, null));

        task.addCallbacks(new LoadSuccessCallback(this, task, 2), new LoadFailureCallback(this, task));

        return task;
    }

    public final TaskHandle getOrLoad(LoadSignal signal) {
        synchronized (lock) {
            synchronized (lock) {
                // When a task exists and the state is 0, a StateCallback with value 1 is attached
                // to it, and the shared default callback handles the failure side.
                if (task != null && state == 0) {
                    task.addCallbacks(new StateCallback(this, 1), SharedUtil.DEFAULT_CALLBACK);
                }
            }
            // A null task or one whose status is -1 falls through to a fresh load below.
            if (task != null && task.getStatus() != -1) {
                if (state == 0) {
                    return this.task.getHandle();
                }

                // State 1 starts a new load even when the current task is live. Example: state 1
                // with a task of status 0 moves to state 2 and the handle of the new task is
                // returned.
                if (state == 1) {
                    state = 2;
                    task = load(null);
                    return this.task.getHandle();
                }
                // Any other state, such as 2 while a load is running, reuses the current task's
                // handle.
                return this.task.getHandle();
            }

            state = 2;
            task = load(null);

            return task.getHandle();
        }
    }
}
