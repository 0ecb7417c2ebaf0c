package Z1;

import com.google.android.gms.common.api.Api;

// Forwards to com.google.android.gms.common.api.Api.ApiOptions (play-services-base) under the minified name the code calls.
public class b_2 {
    public static final Api.ApiOptions.NoOptions a = Api.ApiOptions.NO_OPTIONS;
}
