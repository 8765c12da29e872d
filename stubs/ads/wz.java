package ads;

import android.content.Context;

/** Stand-in for the ad SDK's process-wide client holder (i); it only keeps the application context. */
public class wz {
    public static wz i;
    public final int kind;
    public Context context;

    public wz(int kind) {
        this.kind = kind;
    }

    public void a(Context context, String applicationId) {
        this.context = context.getApplicationContext();
    }
}
