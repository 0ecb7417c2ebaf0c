package com.google.android.gms.ads;

// Stands for AdMob's LoadAdError (play-services-ads): why an ad load failed. The stand-in AdView's loads do not fail, so
// nothing makes one.
public final class LoadAdError {
}
