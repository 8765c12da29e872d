package ads;

/** Stand-in for the ad SDK's callback that stands for a fixed number. */
public final class ConstantCallback {
    public ConstantCallback(int value) {
    }
}
