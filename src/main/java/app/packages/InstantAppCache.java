package app.packages;

import android.content.Context;

/**
 * PackageHelper's cached answer to "is this an instant app", with the application context it was
 * computed for. Read and written under a lock on this class.
 */
public final class InstantAppCache {
    public static Context cachedContext;
    /**
     * Null until computed; valid only while cachedContext is the current application context.
     */
    public static Boolean cachedResult;
}
