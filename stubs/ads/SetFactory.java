package ads;

import java.util.Set;

/** Stand-in for the ad SDK's provider of a set. */
public interface SetFactory {
    Set get();
}
