package ads;

import java.util.concurrent.ExecutorService;

/** Stand-in for the ad SDK's signal context: its latency logger and task executor. */
public class SignalContext {
    public LatencyLogger logger;
    public ExecutorService executor;
}
