package t2;

// com.google.android.gms.maps.model.Polyline (stand-in in stubs/java) under the minified name RouteMapFragment calls:
// the Polyline extends this class, so the polylines r2.a_2.b adds are k_2; a hands on to Polyline's remove.
public abstract class k_2 {
    public abstract void remove();

    public void a() {
        remove();
    }
}
