/*
 * Wraps the package manager of one held Context to look up application info, labels and package
 * info by package name, and to tell whether the app calling in over Binder is an instant app.
 * Looking up an unknown package throws NameNotFoundException to the caller. When the caller has
 * this app's own uid, the instant-app answer comes from InstantAppCache under its class lock. For
 * any other caller the package manager is asked using the caller's uid name.
 */
package app.packages;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import androidx.annotation.RecentlyNonNull;

public class PackageHelper {

    @RecentlyNonNull
    public final Context context;

    public PackageHelper(@RecentlyNonNull Context context) {
        this.context = context;
    }

    @RecentlyNonNull
    public ApplicationInfo getApplicationInfo(@RecentlyNonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    @RecentlyNonNull
    public CharSequence getApplicationLabel(@RecentlyNonNull String packageName) throws PackageManager.NameNotFoundException {
        // The label needs the ApplicationInfo first, fetched with flags 0, so an unknown package
        // throws before any label is read.
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    @RecentlyNonNull
    public PackageInfo getPackageInfo(@RecentlyNonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean isCallerInstantApp() {
        String nameForUid;
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            boolean isInstantApp;
            // The result is cached for as long as the application context stays the same
            synchronized (InstantAppCache.class) {
                Context applicationContext = context.getApplicationContext();
                Context cachedContext = InstantAppCache.cachedContext;
                Boolean cachedResult;
                // The cached answer is reused only when both cached fields are set and the cached
                // context is the same object as the current application context, so a different
                // context is recomputed.
                if (cachedContext != null && (cachedResult = InstantAppCache.cachedResult) != null && cachedContext == applicationContext) {
                    isInstantApp = cachedResult;
                } else {
                    // If isInstantApp throws, the result stays null and the next call tries again.
                    InstantAppCache.cachedResult = null;
                    Boolean result = InstantAppCache.cachedResult = applicationContext.getPackageManager().isInstantApp();
                    InstantAppCache.cachedContext = applicationContext;
                    isInstantApp = result;
                }
            }
            return isInstantApp;
        }
        // A uid with no name counts as not an instant app.
        if ((nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid())) == null) {
            return false;
        }
        return context.getPackageManager().isInstantApp(nameForUid);
    }
}
