package q2;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

// com.google.android.gms.location.FusedLocationProviderClient (stand-in in stubs/java) under the minified name
// RouteMapFragment types its client by.
public class a_2 extends FusedLocationProviderClient {
    public a_2(Context context) {
        super(context);
    }
}
