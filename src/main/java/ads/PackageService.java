package ads;

import android.os.IInterface;

/**
 * Binder interface for per-package queries: enabled and supported checks, and configuration and
 * session lookups by package name.
 */
public interface PackageService extends IInterface {
    boolean isEnabled(String packageName);

    PackageConfig getConfig(String packageName);

    boolean isSupported(String packageName);

    PackageSession getSession(String packageName);
}
