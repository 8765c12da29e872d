package ads;

/** Stand-in for the ad SDK's status entry of one adapter: its class name and whether it is ready. */
public class StatusEntry {
    public final String adapterClassName;
    public final boolean ready;

    public StatusEntry(String adapterClassName, boolean ready) {
        this.adapterClassName = adapterClassName;
        this.ready = ready;
    }
}
