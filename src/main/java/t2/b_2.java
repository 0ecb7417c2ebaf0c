package t2;

import com.google.android.gms.maps.model.BitmapDescriptor;

// Forwards to com.google.android.gms.maps.model.BitmapDescriptor (stand-in in stubs/java) under the minified name
// MarkersUtil and RouteMapFragment hold icons by; being one, it goes into MarkerOptions.icon as it is.
public class b_2 extends BitmapDescriptor {
    public b_2(BitmapDescriptor descriptor) {
        super(descriptor.getBitmap());
    }
}
