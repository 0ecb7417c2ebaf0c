package t2;

import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

// Forwards to com.google.android.gms.maps.model.PolylineOptions (stand-in in stubs/java) under the minified name the
// code calls: the code sets the fields w (width) and x (colour) and adds to v (the points), and the getters hand them on.
public class l_2 extends PolylineOptions {
    public final List<LatLng> v = getPoints();
    public float w = 10f;
    public int x = Color.BLACK;

    @Override
    public float getWidth() {
        return w;
    }

    @Override
    public int getColor() {
        return x;
    }
}
