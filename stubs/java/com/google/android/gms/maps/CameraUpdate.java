package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

// Stands for the Maps SDK's CameraUpdate (play-services-maps): where the stand-in GoogleMap's camera goes; a NaN zoom
// keeps the zoom it has.
public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
