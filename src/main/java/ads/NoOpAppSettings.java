/*
 * Settings manager whose methods do nothing except setListener, which keeps the listener, and
 * initialize(), which logs that setup was skipped and posts a SettingsTask built with this object
 * and code 0 to MainHandler.handler. Getters return fixed values: volume 1.0, not muted, an empty
 * version and no statuses.
 */
package ads;

import java.util.Collections;
import java.util.List;

import logging.AdLog;
import wrapper.ObjectWrapper;

public final class NoOpAppSettings extends SettingsManagerBase {
    public InitListener callback;

    @Override
    public final void setVolume(float volume) {
    }

    @Override
    public final void setListener(InitListener listener) {
        this.callback = listener;
    }

    @Override
    public final void setConfig(SettingsConfig config) {
    }

    @Override
    public final void setMuted(boolean muted) {
    }

    @Override
    public final void setIdentifier(String identifier) {
    }

    @Override
    public final void initialize() {
        AdLog.log("The initialization is not processed because MobileAdsSettingsManager is not created successfully.");
        // Posting runs the task later on the handler's thread instead of inside initialize().
        MainHandler.handler.post(new SettingsTask(this, 0));
    }

    @Override
    public final float getVolume() {
        // Full volume is reported regardless of any value passed to setVolume.
        return 1.0f;
    }

    @Override
    public final void setObserver(SettingsObserver observer) {
    }

    @Override
    public final String getVersion() {
        return "";
    }

    @Override
    public final void setExtra(String extra) {
    }

    @Override
    public final void attach(String name, ObjectWrapper objectWrapper) {
    }

    @Override
    public final boolean isMuted() {
        return false;
    }

    @Override
    public final List<StatusEntry> getStatuses() {
        return Collections.emptyList();
    }

    @Override
    public final void bind(ObjectWrapper objectWrapper, String name) {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void setOptions(ExtraOptions options) {
    }
}
