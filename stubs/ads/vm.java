package ads;

/** Stand-in for the ad SDK's target that MediaUtils.b calls, under its shrunk name. */
public interface vm {
    void M();
}
