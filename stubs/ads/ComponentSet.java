package ads;

import java.util.Set;

/** Stand-in for the ad SDK's set of components. */
public final class ComponentSet {
    public ComponentSet(Set set) {
    }
}
