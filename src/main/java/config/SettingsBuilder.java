package config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

// Forwards to com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder (firebase-config) under the
// name and member the code calls.
public class SettingsBuilder extends FirebaseRemoteConfigSettings.Builder {
    public SettingsBuilder setMinimumFetchInterval(long seconds) {
        setMinimumFetchIntervalInSeconds(seconds);
        return this;
    }
}
