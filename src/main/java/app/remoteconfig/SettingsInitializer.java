/*
 * A one-argument function object that sets a one-hour minimum fetch interval on a Remote Config
 * settings builder; RemoteConfigHelper.initialize invokes it before building the settings.
 */
package app.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class SettingsInitializer extends Lambda implements Function1 {
    public static final SettingsInitializer INSTANCE = new SettingsInitializer();

    public SettingsInitializer() {
        // arity of the lambda
        super(1);
    }

    public final void applySettings(FirebaseRemoteConfigSettings.Builder settings) {
        settings.setMinimumFetchIntervalInSeconds(3600L);
    }

    /**
     * Casts its argument to the settings builder, so any other type throws ClassCastException; it
     * returns Unit.
     */
    @Override
    public Object invoke(Object builder) {
        applySettings((FirebaseRemoteConfigSettings.Builder) builder);
        return Unit.INSTANCE;
    }
}
