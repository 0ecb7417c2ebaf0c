package app.remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.IOException;
import java.util.HashMap;

import logging.Logger;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import studio.tortator.vieneelbondi.R;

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

    private final FirebaseRemoteConfig getRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }

    /**
     * Looks in the active config first, then in the defaults, then falls back to 0. A value that
     * getLong cannot convert counts as absent rather than failing.
     */
    public final long getBondisToShow() {
        return getRemoteConfig().getLong("bondis_to_show");
    }

    /**
     * Order: apply settings, load the XML defaults into the defaults cache, then fetch. The
     * settings call and the defaults put are not awaited, so the fetch can start before either has
     * finished.
     */
    public final void initialize() {
        SettingsInitializer init = SettingsInitializer.INSTANCE;
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        init.invoke(builder);
        // build() takes the fetch timeout and the minimum fetch interval, the 3600 set
        // by SettingsInitializer.
        FirebaseRemoteConfigSettings settings = builder.build();
        FirebaseRemoteConfig remoteConfig = getRemoteConfig();
        remoteConfig.setConfigSettingsAsync(settings);
        FirebaseRemoteConfig remoteConfig2 = getRemoteConfig();
        int defaultsXml = R.xml.remote_config_defaults;
        Context context = FirebaseApp.getInstance().getApplicationContext();
        // Defaults collected as key to text. A parse error keeps the entries read before it, and
        // they are still stored below.
        HashMap defaults = new HashMap();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(defaultsXml);
                String tagName = null;
                String key = null;
                String value = null;
                for (int eventType = xml.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        // Remembered so the text event that follows can be matched to a key or
                        // value tag.
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // An entry is kept only if both key and value were seen. Otherwise it is
                        // dropped with a warning. Both are reset so nothing carries into the next
                        // entry. A repeated key overwrites the earlier one.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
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
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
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
        // Every default is stored as a string. The typed getters convert on read.
        remoteConfig2.setDefaultsAsync(defaults);
        // Runs even when the defaults could not be parsed or stored.
        fetchConfigs();
    }

    /**
     * The value must match TRUE_PATTERN or FALSE_PATTERN. An active value matching neither falls
     * through to the defaults, and the final fallback is false.
     */
    public final boolean isBackendEnabled() {
        return getRemoteConfig().getBoolean("voyenbondi_backend_enabled");
    }
}
