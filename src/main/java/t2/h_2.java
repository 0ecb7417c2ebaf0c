package t2;

// com.google.android.gms.maps.model.Marker (stand-in in stubs/java) under the minified name RouteMapFragment calls: the
// Marker extends this class, so the markers r2.a_2.a adds are h_2; each member hands on to Marker's.
public abstract class h_2 {
    public abstract void remove();

    public abstract void setTag(Object tag);

    public void a() {
        remove();
    }

    public void b(Object tag) {
        setTag(tag);
    }
}
