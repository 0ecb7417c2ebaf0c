package com.google.android.gms.maps.model;

// Stands for the Maps SDK's LatLng (play-services-maps, which needs Google Play services on a device): a latitude and a
// longitude in degrees; two are equal when both are.
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LatLng && Double.compare(latitude, ((LatLng) other).latitude) == 0
                && Double.compare(longitude, ((LatLng) other).longitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(latitude) + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
