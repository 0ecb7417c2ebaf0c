package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

// Stands for the Maps SDK's SupportMapFragment (play-services-maps): a fragment whose view is a stand-in GoogleMap's;
// getMapAsync hands that map to the callback on the main thread once the view exists.
public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> callbacks = new ArrayList<>();
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map = new GoogleMap(inflater.getContext());
        handOver();
        return map.view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        callbacks.add(callback);
        if (map != null) {
            handOver();
        }
    }

    private void handOver() {
        new Handler(Looper.getMainLooper()).post(() -> {
            while (!callbacks.isEmpty()) {
                callbacks.remove(0).onMapReady(map);
            }
        });
    }
}
