package app.remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.google.android.gms.internal.ads.AJ;
import com.google.android.gms.internal.ads.y_2;

import config.ConfigCallable;
import config.RemoteConfig;
import config.RemoteConfigComponent;
import config.SettingsBuilder;

import configstore.ConfigCache;
import configstore.ConfigContainer;
import configstore.ParameterHandler;

import executors.DirectExecutor;

import firebase.FirebaseApp;

import java.io.IOException;
import java.util.HashMap;

import lambdas.TaskContinuation;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import res.XmlResources;

import tasks.Task;

import taskutil.TaskUtils;

/**
 * Singleton over the "firebase" RemoteConfig instance. Each call resolves the instance again
 * through getRemoteConfig instead of holding it.
 */
public final class RemoteConfigHelper {
    public static final RemoteConfigHelper INSTANCE = new RemoteConfigHelper();

    private RemoteConfigHelper() {
    }

    /**
     * Public entry so ConfigFetchCallback can reach the private result handler.
     */
    public static void onFetchComplete(Task task) {
        handleFetchResult(task);
    }

    private final void fetchConfigs() {
        // Completion is handled later by ConfigFetchCallback. Nothing waits for it here.
        getRemoteConfig().fetchAndActivate().addOnCompleteListener(new ConfigFetchCallback());
    }

    private static final void handleFetchResult(Task task) {
        // Both branches only log. Nothing retries a failed fetch.
        if (task.isSuccessful()) {
            Boolean activated = (Boolean) task.getResult();
            Logger.INSTANCE.info("Config params updated: " + activated);
            return;
        }
        Logger.INSTANCE.error("Failed to fetch config");
    }

    private final RemoteConfig getRemoteConfig() {
        Object component = FirebaseApp.getInstance().get(RemoteConfigComponent.class);
        RemoteConfig instance = ((RemoteConfigComponent) component).get("firebase");
        return instance;
    }

    /**
     * Looks in the active config first, then in the defaults, then falls back to 0. A value that
     * getLong cannot convert counts as absent rather than failing.
     */
    public final long getBondisToShow() {
        ParameterHandler handler = getRemoteConfig().parameterHandler;
        ConfigCache activeCache = handler.activeCache;
        ConfigContainer activeConfig = activeCache.get();
        Long activeValue = null;
        if (activeConfig != null) {
            try {
                activeValue = activeConfig.configs.getLong("bondis_to_show");
            } catch (JSONException ignored) {
            }
        }
        if (activeValue != null) {
            // Usage is reported only for active values. Defaults and the 0 fallback are never
            // reported.
            handler.notifyParameterUsed("bondis_to_show", activeCache.get());
            return activeValue;
        }
        ConfigContainer defaultConfig = handler.defaultsCache.get();
        Long defaultValue = null;
        if (defaultConfig != null) {
            try {
                defaultValue = defaultConfig.configs.getLong("bondis_to_show");
            } catch (JSONException ignored) {
            }
        }
        if (defaultValue != null) {
            return defaultValue;
        }
        ParameterHandler.logMissingValue("bondis_to_show", "Long");
        return 0L;
    }

    /**
     * Order: apply settings, load the XML defaults into the defaults cache, then fetch. The
     * settings call and the defaults put are not awaited, so the fetch can start before either has
     * finished.
     */
    public final void initialize() {
        SettingsInitializer init = SettingsInitializer.INSTANCE;
        SettingsBuilder builder = new SettingsBuilder();
        init.invoke(builder);
        // fetchTimeout goes into a and minimumFetchInterval into b. The interval is the 3600 set
        // by SettingsInitializer.
        y_2 settings = new y_2(0);
        settings.a = builder.fetchTimeout;
        settings.b = builder.minimumFetchInterval;
        RemoteConfig remoteConfig = getRemoteConfig();
        TaskUtils.call(remoteConfig.executor, new ConfigCallable(remoteConfig, 0, settings));
        RemoteConfig remoteConfig2 = getRemoteConfig();
        int defaultsXml = XmlResources.remoteConfigDefaults;
        Context context = remoteConfig2.context;
        // Defaults collected as key to text. A parse error keeps the entries read before it, and
        // they are still stored below.
        HashMap hashMap = new HashMap();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(defaultsXml);
                String tagName = null;
                String key = null;
                String value = null;
                // 1 = end of document, 2 = start tag, 3 = end tag, 4 = text
                for (int eventType = xml.getEventType(); eventType != 1; eventType = xml.next()) {
                    if (eventType == 2) {
                        // Remembered so the text event that follows can be matched to a key or
                        // value tag.
                        tagName = xml.getName();
                    } else if (eventType == 3) {
                        // An entry is kept only if both key and value were seen. Otherwise it is
                        // dropped with a warning. Both are reset so nothing carries into the next
                        // entry. A repeated key overwrites the earlier one.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                hashMap.put(key, value);
                                key = null;
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                key = null;
                            }
                            value = null;
                        }
                        // Cleared on every end tag, so text after a closing tag is never taken as
                        // a key or value.
                        tagName = null;
                    } else if (eventType == 4 && tagName != null) {
                        // 106079 and 111972721 are the hash codes of "key" and "value"
                        int hashCode = tagName.hashCode();
                        int tagType;
                        // The equals checks guard against another tag name with the same hash
                        // code.
                        if (hashCode != 106079) {
                            if (hashCode == 111972721 && tagName.equals("value")) {
                                tagType = 1;
                            } else {
                                tagType = -1;
                            }
                        } else if (tagName.equals("key")) {
                            tagType = 0;
                        } else {
                            tagType = -1;
                        }
                        if (tagType == 0) {
                            key = xml.getText();
                        } else if (tagType == 1) {
                            value = xml.getText();
                        } else {
                            Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        try {
            AJ containerBuilder = ConfigContainer.newBuilder();
            // Every default is stored as a string. The typed getters convert on read.
            containerBuilder.b = new JSONObject(hashMap);
            remoteConfig2.defaultsCache.put(containerBuilder.a()).onSuccessTask(DirectExecutor.INSTANCE, new TaskContinuation(21));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            TaskUtils.forResult(null);
        }
        // Runs even when the defaults could not be parsed or stored.
        fetchConfigs();
    }

    /**
     * The value must match TRUE_PATTERN or FALSE_PATTERN. An active value matching neither falls
     * through to the defaults, and the final fallback is false.
     */
    public final boolean isBackendEnabled() {
        ParameterHandler handler = getRemoteConfig().parameterHandler;
        ConfigCache activeCache = handler.activeCache;
        String activeValue = ParameterHandler.getString(activeCache, "voyenbondi_backend_enabled");
        if (activeValue != null) {
            if (ParameterHandler.TRUE_PATTERN.matcher(activeValue).matches()) {
                handler.notifyParameterUsed("voyenbondi_backend_enabled", activeCache.get());
                return true;
            } else if (ParameterHandler.FALSE_PATTERN.matcher(activeValue).matches()) {
                handler.notifyParameterUsed("voyenbondi_backend_enabled", activeCache.get());
                return false;
            }
        }
        String defaultValue = ParameterHandler.getString(handler.defaultsCache, "voyenbondi_backend_enabled");
        if (defaultValue != null) {
            if (ParameterHandler.TRUE_PATTERN.matcher(defaultValue).matches()) {
                return true;
            }
            if (ParameterHandler.FALSE_PATTERN.matcher(defaultValue).matches()) {
                return false;
            }
        }
        ParameterHandler.logMissingValue("voyenbondi_backend_enabled", "Boolean");
        return false;
    }
}
