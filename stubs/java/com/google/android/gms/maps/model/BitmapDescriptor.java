package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

// Stands for the Maps SDK's BitmapDescriptor (play-services-maps): the image a marker shows.
public final class BitmapDescriptor {
    private final Bitmap bitmap;

    public BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
