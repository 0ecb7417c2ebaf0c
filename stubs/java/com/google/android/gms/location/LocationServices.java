package com.google.android.gms.location;

import android.content.Context;

// Stands for Play services' LocationServices (play-services-location): hands out the stand-in location client.
public final class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
