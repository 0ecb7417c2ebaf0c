package r2;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import t2.h_2;
import t2.i;
import t2.k_2;
import t2.l_2;

// com.google.android.gms.maps.GoogleMap (stand-in in stubs/java) under the minified name RouteMapFragment calls: the
// GoogleMap extends this class, so the map SupportMapFragment hands over is an a_2; each member hands on to GoogleMap's.
public abstract class a_2 {
    public abstract void moveCamera(CameraUpdate update);

    public abstract void animateCamera(CameraUpdate update);

    public abstract UiSettings getUiSettings();

    public abstract void setMyLocationEnabled(boolean enabled);

    public abstract Marker addMarker(MarkerOptions options);

    public abstract Polyline addPolyline(PolylineOptions options);

    public void e(CameraUpdate update) {
        moveCamera(update);
    }

    public void c(CameraUpdate update) {
        animateCamera(update);
    }

    public UiSettings d() {
        return getUiSettings();
    }

    // setMyLocationEnabled(true), the argument folded in by R8
    public void f() {
        setMyLocationEnabled(true);
    }

    public h_2 a(i options) {
        return addMarker(options);
    }

    public k_2 b(l_2 options) {
        return addPolyline(options);
    }
}
