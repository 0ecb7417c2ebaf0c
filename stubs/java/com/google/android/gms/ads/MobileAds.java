package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

// Stands for AdMob's MobileAds (play-services-ads; an ad service): no ad adapters here, so initialize calls back at
// once with an empty adapter status map.
public final class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(Collections::emptyMap);
    }
}
