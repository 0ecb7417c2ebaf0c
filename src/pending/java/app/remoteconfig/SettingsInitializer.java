package app.remoteconfig;

import config.SettingsBuilder;

import functions.OneArgFunction;

import runtime.LambdaBase;

import unit.Unit;

final class SettingsInitializer extends LambdaBase implements OneArgFunction {
    public static final SettingsInitializer INSTANCE = new SettingsInitializer();

    public SettingsInitializer() {
        // arity of the lambda
        super(1);
    }

    public final void applySettings(SettingsBuilder settings) {
        // 3600 becomes the minimum fetch interval that initialize copies into the settings object.
        settings.setMinimumFetchInterval(3600L);
    }

    @Override
    public Object invoke(Object obj) {
        applySettings((SettingsBuilder) obj);
        return Unit.INSTANCE;
    }
}
