package com.google.android.gms.ads.initialization;

// Stands for AdMob's OnInitializationCompleteListener (play-services-ads): told when MobileAds.initialize is done.
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
