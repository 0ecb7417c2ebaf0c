package t2;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

// Forwards to com.google.android.gms.maps.model.MarkerOptions (stand-in in stubs/java) under the minified name the code
// calls: the code sets the fields v (position) and y (icon), and the getters hand them on.
public class i extends MarkerOptions {
    public LatLng v;
    public BitmapDescriptor y;

    @Override
    public LatLng getPosition() {
        return v;
    }

    @Override
    public BitmapDescriptor getIcon() {
        return y;
    }
}
