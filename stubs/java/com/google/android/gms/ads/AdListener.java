package com.google.android.gms.ads;

// Stands for AdMob's AdListener (play-services-ads): told how each ad load of an AdView ended.
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
