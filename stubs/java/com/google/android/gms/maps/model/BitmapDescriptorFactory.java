package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

// Stands for the Maps SDK's BitmapDescriptorFactory (play-services-maps): defaultMarker(hue) is a plain dot of that
// hue, fromBitmap the bitmap itself.
public final class BitmapDescriptorFactory {
    public static BitmapDescriptor defaultMarker(float hue) {
        Bitmap dot = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.HSVToColor(new float[] {hue, 1f, 1f}));
        new Canvas(dot).drawCircle(20, 20, 20, paint);
        return new BitmapDescriptor(dot);
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
