package Z1;

import com.google.android.gms.common.api.GoogleApi;

// Forwards to com.google.android.gms.common.api.GoogleApi.Settings (play-services-base) under the minified name the code calls.
public class e_2 {
    public static final GoogleApi.Settings b = GoogleApi.Settings.DEFAULT_SETTINGS;
}
