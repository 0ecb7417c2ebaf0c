package r2;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

// Forwards to com.google.android.gms.maps.CameraUpdateFactory (stand-in in stubs/java) under the minified name the code calls.
public class c_2 {
    public static CameraUpdate c(LatLng latLng, float zoom) {
        return CameraUpdateFactory.newLatLngZoom(latLng, zoom);
    }

    // R8 folded the padding in and it is lost; 100 pixels chosen
    public static CameraUpdate b(LatLngBounds bounds) {
        return CameraUpdateFactory.newLatLngBounds(bounds, 100);
    }
}
