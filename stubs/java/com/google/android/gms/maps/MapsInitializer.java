package com.google.android.gms.maps;

import android.content.Context;

// Stands for the Maps SDK's MapsInitializer (play-services-maps): the stand-in map has one renderer, so initialize
// reports LATEST at once.
public final class MapsInitializer {
    public enum Renderer { LEGACY, LATEST }

    public static void initialize(Context context, Renderer preferredRenderer, OnMapsSdkInitializedCallback callback) {
        callback.onMapsSdkInitialized(Renderer.LATEST);
    }
}
