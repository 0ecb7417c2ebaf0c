package com.google.android.gms.maps;

// Stands for the Maps SDK's OnMapsSdkInitializedCallback (play-services-maps): told which renderer MapsInitializer chose.
public interface OnMapsSdkInitializedCallback {
    void onMapsSdkInitialized(MapsInitializer.Renderer renderer);
}
