package ads;

import java.util.Map;

/** Stand-in for the ad SDK's component: a shared dependency and its handlers. */
public final class Component {
    public Component(SharedDependency dependency, Map<ComponentKey, ComponentHandler> handlers) {
    }
}
