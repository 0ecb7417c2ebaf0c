package com.google.android.gms.maps.model;

import java.util.function.Consumer;

import t2.h_2;

// Stands for the Maps SDK's Marker (play-services-maps): a marker the stand-in GoogleMap shows, with its position and
// tag; remove() takes it off the map. It extends t2.h_2, the name RouteMapFragment keeps markers under.
public final class Marker extends h_2 {
    private final LatLng position;
    private final Consumer<Marker> remover;
    private Object tag;

    public Marker(LatLng position, Consumer<Marker> remover) {
        this.position = position;
        this.remover = remover;
    }

    public LatLng getPosition() {
        return position;
    }

    public Object getTag() {
        return tag;
    }

    @Override
    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public void remove() {
        remover.accept(this);
    }
}
