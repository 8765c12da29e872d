/*
 * Observer set of EventSource listeners that adds a loaded flag, read and written under this
 * object's lock.
 */
package ads;

import java.util.Set;

import javax.annotation.concurrent.GuardedBy;

import events.EventSource;

public final class LoadedFlagSet extends ObserverSet<EventSource.Listener> {
    @GuardedBy("this")
    public boolean loaded;

    public LoadedFlagSet(Set<ObserverEntry<EventSource.Listener>> set) {
        super(set);
    }
}
