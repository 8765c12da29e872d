package ads;

/** Stand-in for the ad SDK's callback that takes one object. */
public interface ObjectCallback {
    void accept(Object target);
}
