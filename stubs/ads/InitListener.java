package ads;

import java.util.List;

/** Stand-in for the ad SDK's initialization listener binder: hears the adapters' statuses. */
public interface InitListener {
    void onInitialized(List<StatusEntry> statuses);
}
