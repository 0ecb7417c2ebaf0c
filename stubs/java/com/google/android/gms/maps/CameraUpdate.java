package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

// Stands for the Maps SDK's CameraUpdate (play-services-maps): where the stand-in GoogleMap's camera goes; a NaN zoom
// keeps the zoom it has, unless bounds are given to fit in the map view less the padding on each side.
public final class CameraUpdate {
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
