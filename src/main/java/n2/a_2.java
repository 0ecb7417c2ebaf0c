package n2;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

import F2.h_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Stands for Play services' FusedLocationProviderClient implementation (play-services-location internal, a GoogleApi)
// as RouteMapFragment builds it: the stand-in location client. b is GoogleApi.doRead: it runs the call's read on this
// client; the Task comes back with h, addOnSuccessListener in the form RouteMapFragment calls it (a Kotlin function).
public class a_2 extends q2.a_2 {
    public a_2(Context context, Api<Api.ApiOptions.NoOptions> api, Api.ApiOptions.NoOptions options, GoogleApi.Settings settings) {
        super(context);
    }

    public LocationTask b(int kind, h_2 call) {
        return new LocationTask(call.d.apply(this));
    }

    public static class LocationTask {
        private final Task<Location> task;

        LocationTask(Task<Location> task) {
            this.task = task;
        }

        public Task<Location> h(Function1<? super Location, Unit> listener) {
            return task.addOnSuccessListener(listener::invoke);
        }
    }
}
