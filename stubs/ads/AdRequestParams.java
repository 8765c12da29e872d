package ads;

/** Stand-in for the ad SDK's request parameters, with the ad request parcel. */
public class AdRequestParams {
    public AdRequestParcel parcel;
}
