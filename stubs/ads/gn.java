package ads;

import android.os.Bundle;

/** Stand-in for the ad SDK's ad request parcel under its shrunk name: extras, two renderable fields and a text. */
public class gn {
    public Bundle i;
    public Object y;
    public Object D;
    public String v;
}
