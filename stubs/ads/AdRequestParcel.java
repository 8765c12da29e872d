package ads;

import android.os.Bundle;

/**
 * Stand-in for the ad SDK's ad request parcel: extras, and two renderable fields and a text under
 * their shrunk names.
 */
public class AdRequestParcel {
    public Bundle extras;
    public Object y;
    public Object D;
    public String v;
}
