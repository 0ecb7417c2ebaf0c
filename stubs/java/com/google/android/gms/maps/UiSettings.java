package com.google.android.gms.maps;

// Stands for the Maps SDK's UiSettings (play-services-maps): the map's control switches, kept (the stand-in map draws
// no controls).
public final class UiSettings {
    private boolean myLocationButtonEnabled;
    private boolean zoomControlsEnabled;
    private boolean compassEnabled;

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }
}
