package app.transit;

import H0.r_2;
import H0.u_2;

import J4.z_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class StopTimeQueryImpl implements StopTimeQuery {
    private final r_2 database;

    public StopTimeQueryImpl(r_2 database) {
        this.database = database;
    }

    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    @Override
    public Object loadStopTimes(List<Integer> tripIds, kotlin.coroutines.Continuation<? super List<StopTime>> continuation) {
        StringBuilder sql = new StringBuilder();
        // Columns are looked up by name below, so the table's column order does not matter for
        // SELECT *.
        sql.append("SELECT * FROM new_stop_times WHERE trip_id IN (");

        // Duplicate trip ids match each row once, and there is no ORDER BY.
        int argsCount = tripIds.size();
        s2.c_2.a(argsCount, sql);
        sql.append(")");

        u_2 statement = u_2.a(argsCount, sql.toString());

        // SQL parameter indexes are 1-based.
        int row = 1;
        for (Integer item : tripIds) {
            // Null ids take a separate branch, since unboxing null would throw.
            if (item == null) {
                statement.C(row);
            } else {
                statement.P(row, item.intValue());
            }

            row += 1;
        }

        CancellationSignal cancellationSignal = new CancellationSignal();

        return H0.d_2.b(database, cancellationSignal, new Callable<List<StopTime>>() {
            @Override
            public List<StopTime> call() {
                Cursor cursor = i2.e_2.H(StopTimeQueryImpl.getDatabase(StopTimeQueryImpl.this), statement);
                try {
                    // Column indexes are resolved once before the loop, not per row.
                    int _cursorIndexOfId = z_2.r(cursor, "id");
                    int _cursorIndexOfTripId = z_2.r(cursor, "trip_id");
                    int _cursorIndexOfStopId = z_2.r(cursor, "stop_id");
                    int _cursorIndexOfArrivalTime = z_2.r(cursor, "arrival_time");
                    int _cursorIndexOfDepartureTime = z_2.r(cursor, "departure_time");
                    int _cursorIndexOfStopSequence = z_2.r(cursor, "stop_sequence");
                    
                    List<StopTime> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The integer columns have no null check, unlike the two time columns.
                        final int id = cursor.getInt(_cursorIndexOfId);
                        final int trip_id = cursor.getInt(_cursorIndexOfTripId);
                        final int stop_id = cursor.getInt(_cursorIndexOfStopId);
                        String arrival_time;
                        // NULL times are kept as null rather than read as strings.
                        if (cursor.isNull(_cursorIndexOfArrivalTime)) {
                            arrival_time = null;
                        } else {
                            arrival_time = cursor.getString(_cursorIndexOfArrivalTime);
                        }
                        String departure_time;
                        if (cursor.isNull(_cursorIndexOfDepartureTime)) {
                            departure_time = null;
                        } else {
                            departure_time = cursor.getString(_cursorIndexOfDepartureTime);
                        }
                        final int stop_sequence = cursor.getInt(_cursorIndexOfStopSequence);
                        StopTime item = new StopTime(id, trip_id, stop_id, arrival_time, departure_time, stop_sequence);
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

    public static r_2 getDatabase(StopTimeQueryImpl $this) {
        return $this.database;
    }
}
