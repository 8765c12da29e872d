package ads;

/** Stand-in for the ad SDK's sample of a move event: two pairs of values, each may be missing. */
public class MotionSample {
    public Long primaryFirst;
    public Long primarySecond;
    public Long secondaryFirst;
    public Long secondarySecond;
}
