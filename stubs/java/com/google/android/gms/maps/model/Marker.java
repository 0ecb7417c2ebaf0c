package com.google.android.gms.maps.model;

import java.util.function.Consumer;

// Stands for the Maps SDK's Marker (play-services-maps): a marker the stand-in GoogleMap shows, with its position and
// tag; remove() takes it off the map.
public final class Marker {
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

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        remover.accept(this);
    }
}
