package app.transit;

import H0.r_2;
import H0.u_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TripIdQueryImpl implements TripIdQuery {
    private final r_2 database;

    public TripIdQueryImpl(r_2 database) {
        this.database = database;
    }

    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    @Override
    public Object loadTripIds(int routeId, kotlin.coroutines.Continuation<? super List<Integer>> continuation) {
        // One parameter, bound at index 1 to routeId.
        u_2 statement = u_2.a(1, "SELECT trip_id FROM trips WHERE route_id = ?");
        statement.P(1, routeId);
        
        CancellationSignal cancellationSignal = new CancellationSignal();
        
        return H0.d_2.b(database, cancellationSignal, new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() {
                Cursor cursor = i2.e_2.H(TripIdQueryImpl.getDatabase(TripIdQueryImpl.this), statement);
                try {
                    // Sized from the row count, so the list does not grow while reading.
                    List<Integer> result = new ArrayList<>(cursor.getCount());
                    
                    while (cursor.moveToNext()) {
                        Integer item;
                        // A NULL trip_id becomes a null entry, kept distinct from 0.
                        if (cursor.isNull(0)) {
                            item = null;
                        } else {
                            item = cursor.getInt(0);
                        }
                        
                        result.add(item);
                    }
                    
                    return result;
                } finally {
                    // The cursor is closed and the statement released even when reading a row
                    // throws.
                    cursor.close();
                    statement.e();
                }
            }
        }, continuation);
    }

    public static r_2 getDatabase(TripIdQueryImpl $this) {
        return $this.database;
    }
}
