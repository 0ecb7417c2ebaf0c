package com.google.android.gms.ads;

import y1.h_2;

// Stands for AdMob's LoadAdError (play-services-ads): why an ad load failed. The stand-in AdView's loads do not fail, so
// nothing makes one. It extends y1.h_2, the name RouteAdListener takes it by.
public final class LoadAdError extends h_2 {
}
