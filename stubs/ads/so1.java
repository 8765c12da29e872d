package ads;

/** Stand-in for the ad SDK's second callback interface of MediaUtils under its shrunk name. */
public interface so1 {
}
