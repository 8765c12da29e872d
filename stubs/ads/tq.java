package ads;

import android.content.Context;

import java.util.ArrayList;

/**
 * Stand-in for the ad SDK's process-wide start-up holder: the listeners waiting for the start (a),
 * the lock (b), the settings manager (c), the starting (d) and started (e) flags, and the status
 * given when the start cannot run (g). No ad service is behind it.
 */
public class tq {
    private static tq instance;
    public final ArrayList<OnInitializationCompleteListener> a = new ArrayList<>();
    public final Object b = new Object();
    public SettingsManagerBase c;
    public boolean d;
    public boolean e;
    public InitializationStatus g;

    public static synchronized tq a() {
        if (instance == null) {
            instance = new tq();
        }
        return instance;
    }

    /** The SDK's version, as its settings manager reports it. */
    public String b() {
        return c.getVersion();
    }

    /** The start-up status: the fallback status where one was set, else the manager's adapters. */
    public InitializationStatus c() {
        synchronized (b) {
            return g != null ? g : new InitializationStatus(c.getStatuses());
        }
    }

    /**
     * Makes the settings manager. The real one lives in the ad service, which is not here, so it
     * is never created successfully and the SDK's own no-op manager takes its place.
     */
    public void d(Context context) {
        if (c == null) {
            c = new NoOpAppSettings();
        }
    }
}
