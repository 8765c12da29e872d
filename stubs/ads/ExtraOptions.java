package ads;

/** Stand-in for the ad SDK's extra start-up options parcel; it carries nothing here. */
public class ExtraOptions {
}
