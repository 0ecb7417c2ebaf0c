package com.google.android.gms.internal.ads;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationServices;

// Forwards to com.google.android.gms.location.LocationServices (stand-in in stubs/java; R8 moved this static into
// this package, it is not AdMob).
public class ck {
    public static final Api<Api.ApiOptions.NoOptions> D = LocationServices.API;
}
