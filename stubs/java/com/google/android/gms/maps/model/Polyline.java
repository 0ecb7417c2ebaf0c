package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

// Stands for the Maps SDK's Polyline (play-services-maps): a line the stand-in GoogleMap draws, with the points,
// colour and width of its options; remove() takes it off the map.
public final class Polyline {
    private final List<LatLng> points;
    private final int color;
    private final float width;
    private final Consumer<Polyline> remover;

    public Polyline(PolylineOptions options, Consumer<Polyline> remover) {
        this.points = new ArrayList<>(options.getPoints());
        this.color = options.getColor();
        this.width = options.getWidth();
        this.remover = remover;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public void remove() {
        remover.accept(this);
    }
}
