package f2;

import java.util.List;

import ads.StatusEntry;

/** Stand-in for the ad SDK's start-up status: the adapters' statuses. */
public class a_2 {
    public final List<StatusEntry> statuses;

    public a_2(List<StatusEntry> statuses) {
        this.statuses = statuses;
    }
}
