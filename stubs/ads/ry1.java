package ads;

/** Stand-in for the ad SDK's listenable future under its shrunk name. */
public interface ry1 {
}
