package ads;

import java.util.List;

/** Stand-in for the ad SDK's start-up status: the adapters' statuses. */
public class InitializationStatus {
    public final List<StatusEntry> statuses;

    public InitializationStatus(List<StatusEntry> statuses) {
        this.statuses = statuses;
    }
}
