package ads;

import java.util.Set;

/** Stand-in for the ad SDK's set of observers. */
public class ObserverSet<T> {
    public ObserverSet(Set<ObserverEntry<T>> entries) {
    }
}
