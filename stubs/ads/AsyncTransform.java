package ads;

/** Stand-in for the ad SDK's asynchronous function from a value to a future. */
public interface AsyncTransform {
    ResultFuture apply(Object input);
}
