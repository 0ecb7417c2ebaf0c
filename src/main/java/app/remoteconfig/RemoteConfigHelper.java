/*
 * Wraps the Firebase Remote Config singleton. initialize applies the settings from
 * SettingsInitializer and registers XML defaults. It then starts a fetch-and-activate whose
 * completion reaches handleFetchResult through ConfigFetchCallback, where it is only logged. The
 * getters read the currently active values, so until a fetch activates they return the defaults.
 */
package app.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import logging.Logger;

import studio.tortator.vieneelbondi.R;

public final class RemoteConfigHelper {
    public static final RemoteConfigHelper INSTANCE = new RemoteConfigHelper();

    private RemoteConfigHelper() {
    }

    public static void onFetchComplete(Task task) {
        handleFetchResult(task);
    }

    private final void fetchConfigs() {
        getRemoteConfig().fetchAndActivate().addOnCompleteListener(new ConfigFetchCallback());
    }

    /**
     * On success the task result is the Boolean that fetchAndActivate reports for whether fetched
     * values were activated; a failure logs a fixed message without the exception.
     */
    private static final void handleFetchResult(Task task) {
        if (task.isSuccessful()) {
            Boolean activated = (Boolean) task.getResult();
            Logger.INSTANCE.info("Config params updated: " + activated);
            return;
        }
        Logger.INSTANCE.error("Failed to fetch config");
    }

    private final FirebaseRemoteConfig getRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }

    public final long getBondisToShow() {
        return getRemoteConfig().getLong("bondis_to_show");
    }

    public final void initialize() {
        SettingsInitializer init = SettingsInitializer.INSTANCE;
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        init.invoke(builder);
        // build() takes the fetch timeout and the minimum fetch interval, the 3600 set
        // by SettingsInitializer.
        FirebaseRemoteConfigSettings settings = builder.build();
        FirebaseRemoteConfig remoteConfig = getRemoteConfig();
        remoteConfig.setConfigSettingsAsync(settings);
        int defaultsXml = R.xml.remote_config_defaults;
        remoteConfig.setDefaultsAsync(defaultsXml);
        // The fetch runs last, so the settings and defaults calls are issued before it.
        fetchConfigs();
    }

    public final boolean isBackendEnabled() {
        return getRemoteConfig().getBoolean("voyenbondi_backend_enabled");
    }
}
