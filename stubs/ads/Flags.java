package ads;

/** Stand-in for the flags GestureTracker reads; each is off. */
public final class Flags {
    public static final Flag<Boolean> useEncoderInit = Flag.ofBoolean("", false);
    public static final Flag<Boolean> logLatency = Flag.ofBoolean("", false);
    public static final Flag<Boolean> resetOnScreenPoint = Flag.ofBoolean("", false);
}
