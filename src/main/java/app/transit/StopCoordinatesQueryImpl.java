package app.transit;

import H0.r_2;
import H0.u_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Queries the coordinates of stops from the 'stops' table.
 */
public final class StopCoordinatesQueryImpl implements StopCoordinatesQuery {
    private final r_2 database;

    public StopCoordinatesQueryImpl(r_2 database) {
        this.database = database;
    }

    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }
    
    @Override
    public Object loadStopCoordinates(List<Integer> stopIds, kotlin.coroutines.Continuation<? super List<StopCoordinates>> continuation) {
        StringBuilder sql = new StringBuilder();
        // Duplicate ids in the IN list match each row once. The result can therefore be shorter
        // than stopIds, and there is no ORDER BY.
        sql.append("SELECT stop_lat AS stopLat, stop_lon AS stopLon FROM stops WHERE stop_id IN (");
        int argsCount = stopIds.size();
        s2.c_2.a(argsCount, sql);
        sql.append(")");
        u_2 statement = u_2.a(argsCount, sql.toString());
        
        // SQL parameter indexes are 1-based.
        int row = 1;
        for (Integer item : stopIds) {
            // Null ids take a separate branch, since unboxing null would throw.
            if (item == null) {
                statement.C(row);
            } else {
                statement.P(row, item.intValue());
            }
            
            row += 1;
        }

        CancellationSignal cancellationSignal = new CancellationSignal();

        return H0.d_2.b(database, cancellationSignal, new Callable<List<StopCoordinates>>() {
            @Override
            public List<StopCoordinates> call() {
                Cursor cursor = i2.e_2.H(StopCoordinatesQueryImpl.getDatabase(StopCoordinatesQueryImpl.this), statement);
                try {
                    // Sized from the row count, so the list does not grow while reading.
                    List<StopCoordinates> result = new ArrayList<>(cursor.getCount());
                    
                    while (cursor.moveToNext()) {
                        // Columns are read by position. Index 0 and 1 must follow the SELECT order
                        // stopLat, stopLon, so reordering the SELECT swaps the values.
                        double stopLat = cursor.getDouble(0);
                        double stopLon = cursor.getDouble(1);
                        StopCoordinates item = new StopCoordinates(stopLat, stopLon);
                        result.add(item);
                    }

                    return result;
                } finally {
                    cursor.close();
                    statement.e();
                }
            }
        }, continuation);
    }

    public static r_2 getDatabase(StopCoordinatesQueryImpl $this) {
        return $this.database;
    }
}
