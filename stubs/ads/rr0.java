package ads;

/** Stand-in for the ad SDK's consumer of a target under its shrunk name. */
public interface rr0 {
    void b(Object target);
}
