package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;

// Stands for Play services' LocationServices (play-services-location): hands out the stand-in location client. API
// names the location API (a real play-services-base Api, with no client builder: nothing connects to Play services).
public final class LocationServices {
    public static final Api<Api.ApiOptions.NoOptions> API =
            new Api<>("LocationServices.API", new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {}, new Api.ClientKey<>());

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
