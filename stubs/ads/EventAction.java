package ads;

/** Stand-in for the media player's action run on a listener. */
public interface EventAction {
    void invoke(Object listener);
}
