package F2;

import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;

import java.util.function.Function;

// Stands for Play services' TaskApiCall.Builder (play-services-base internal) as the stand-in location client takes
// it: d is the read to run on the client, b its method key, c whether missing features resolve themselves; a() builds
// the call, which is these settings.
public class h_2 {
    public boolean c;
    public Function<FusedLocationProviderClient, Task<Location>> d;
    public int b;

    public h_2 a() {
        return this;
    }
}
