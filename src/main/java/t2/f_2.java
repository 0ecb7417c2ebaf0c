package t2;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

// Forwards to com.google.android.gms.maps.model.LatLngBounds.Builder (stand-in in stubs/java) under the minified name the code calls.
public class f_2 extends LatLngBounds.Builder {
    public f_2 b(LatLng point) {
        include(point);
        return this;
    }

    public LatLngBounds a() {
        return build();
    }
}
