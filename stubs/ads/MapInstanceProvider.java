package ads;

import java.util.Map;

/** Stand-in for the ad SDK's provider of the component handler map. */
public interface MapInstanceProvider extends InstanceProvider<Map<ComponentKey, ComponentHandler>> {
}
