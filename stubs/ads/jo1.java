package ads;

import java.util.List;

/** Stand-in for the ad SDK's async result under its shrunk name: owner, key, tag, inputs and future. */
public final class jo1 {
    public jo1(ko1 owner, Object key, Object tag, List<?> inputs, ry1 future) {
    }
}
