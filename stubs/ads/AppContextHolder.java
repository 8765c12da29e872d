package ads;

import android.content.Context;

/** Stand-in for the ad SDK's process-wide client holder; it only keeps the application context. */
public class AppContextHolder {
    public static AppContextHolder instance;
    public final int kind;
    public Context context;

    public AppContextHolder(int kind) {
        this.kind = kind;
    }

    public void initialize(Context context, String applicationId) {
        this.context = context.getApplicationContext();
    }
}
