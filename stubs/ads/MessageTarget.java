package ads;

/** Stand-in for the ad SDK's target that message handlers are added to. */
public interface MessageTarget {
    void addHandler(String identifier, MessageHandler handler);
}
