package com.google.android.gms.ads.initialization;

import java.util.Map;

// Stands for AdMob's InitializationStatus (play-services-ads): the status of each ad adapter, by adapter name.
public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
