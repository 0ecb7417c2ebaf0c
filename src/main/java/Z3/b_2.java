package Z3;

import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;

import java.util.function.Function;

// Stands for the remote call behind the location client's location read (play-services-location internal), as the
// stand-in client runs it: the client's last location.
public class b_2 {
    public static final Function<FusedLocationProviderClient, Task<Location>> A = FusedLocationProviderClient::getLastLocation;
}
