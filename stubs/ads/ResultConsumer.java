package ads;

/** Stand-in for the ad SDK's consumer of a result. */
public interface ResultConsumer {
    void accept(Object result);
}
