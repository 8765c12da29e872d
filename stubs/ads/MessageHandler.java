package ads;

import java.util.Map;

/** Stand-in for the ad SDK's handler of a message from a sender. */
public interface MessageHandler<T> {
    void accept(T sender, Map<String, String> message);
}
