package com.google.android.gms.maps;

// Stands for the Maps SDK's OnMapReadyCallback (play-services-maps): takes the map SupportMapFragment.getMapAsync hands over.
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
