package ads;

/** Stand-in for the ad SDK's request parameters under their shrunk name, with the ad request parcel. */
public class jm1 {
    public gn d;
}
