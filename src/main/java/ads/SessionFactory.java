/*
 * Builds a new Session on each get() from eight providers held since construction. Five are read
 * through get(); config, packageName and settings are cast to ConfigProvider, PackageNameProvider
 * and SettingsProvider, and settings is read from its source.value field rather than called.
 */
package ads;

import android.content.Context;

import core.CacheSource;

public final class SessionFactory implements Factory {
    public final Provider<TaskExecutor> executor;
    public final Provider<AdConfig> config;
    public final Provider<String> packageName;
    public final Provider<String> versionName;
    public final Provider<Context> context;
    public final Provider<AdSettings> settings;
    public final Provider<CacheSource> cacheProvider;
    public final Provider<Clock> clock;

    /**
     * Only stores the providers; nothing is resolved until get().
     */
    public SessionFactory(
            Provider<TaskExecutor> executor,
            Provider<AdConfig> config,
            Provider<String> packageName,
            Provider<String> versionName,
            Provider<Context> context,
            Provider<AdSettings> settings,
            Provider<CacheSource> cacheProvider,
            Provider<Clock> clock) {
        this.executor = executor;
        this.config = config;
        this.packageName = packageName;
        this.versionName = versionName;
        this.context = context;
        this.settings = settings;
        this.cacheProvider = cacheProvider;
        this.clock = clock;
    }

    @Override
    public final Object get() {
        // Those casts throw ClassCastException unless the injected providers are of those types,
        // so this method depends on how the factory is wired.
        return
                new Session(
                        executor.get(),
                        ((ConfigProvider) config).getConfig(),
                        ((PackageNameProvider) packageName).get(),
                        versionName.get(),
                        context.get(),
                        ((AdSettings) ((SettingsProvider) settings).source.value),
                        cacheProvider.get(),
                        clock.get());
    }
}
