package ads;

/** Stand-in for the ad SDK's function of a value. */
public interface ValueFunction {
    Object attachListener(Object target);
}
