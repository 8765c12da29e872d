/*
 * Builds a new Component on each get() from a shared dependency and a handler map, each taken from
 * its provider at the time of the call.
 */
package ads;

import java.util.Map;

public final class ComponentFactory implements InstanceFactory<Component> {
    public final InstanceProvider<SharedDependency> dependencyProvider;
    public final InstanceProvider<Map<ComponentKey, ComponentHandler>> mapProvider;

    public ComponentFactory(
            InstanceProvider<SharedDependency> dependency, InstanceProvider<Map<ComponentKey, ComponentHandler>> map) {
        dependencyProvider = dependency;
        mapProvider = map;
    }

    @Override
    public final Component get() {
        SharedDependency dependency = dependencyProvider.get();
        // The map provider is cast to MapInstanceProvider, so the constructor must be given that
        // type.
        return new Component(dependency, ((MapInstanceProvider) mapProvider).get());
    }
}
