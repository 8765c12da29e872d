package ads;

/** Stand-in for the ad SDK's listener that takes one object. */
public interface ObjectListener {
    void accept(Object target);
}
