/*
 * Loads every new_stop_times row whose trip_id is in a given list and returns them as StopTime
 * objects. The SQL gets one placeholder per trip id, and the ids are bound in list order. The
 * query runs through CoroutinesRoom with a cancellation signal, and the callable maps each cursor
 * row using column indices resolved by name once before the loop. Cursor and statement are
 * released in a finally block whether mapping succeeds or throws.
 */
package app.transit;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class StopTimeQueryImpl implements StopTimeQuery {
    private final RoomDatabase database;

    public StopTimeQueryImpl(RoomDatabase database) {
        this.database = database;
    }

    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    @Override
    public Object loadStopTimes(List<Integer> tripIds, kotlin.coroutines.Continuation<? super List<StopTime>> continuation) {
        StringBuilder sql = new StringBuilder();
        // SELECT * fixes no column order, so the callable must resolve each column's index by name
        // instead of by position.
        sql.append("SELECT * FROM new_stop_times WHERE trip_id IN (");

        int argsCount = tripIds.size();
        // Adds exactly argsCount placeholders so that every bound index below has a matching "?".
        StringUtil.appendPlaceholders(sql, argsCount);
        sql.append(")");

        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql.toString(), argsCount);

        // Bind indices are 1-based; the loop advances the index for null entries too, keeping
        // positions aligned with the list.
        int argIndex = 1;
        for (Integer item : tripIds) {
            // A null trip id is bound as SQL NULL, which never matches under IN.
            if (item == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindLong(argIndex, item.intValue());
            }

            argIndex += 1;
        }

        // Lets cancellation of the calling coroutine interrupt the query.
        CancellationSignal cancellationSignal = new CancellationSignal();

        // The false flag means no transaction is opened around the read.
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<StopTime>>() {
            @Override
            public List<StopTime> call() {
                Cursor cursor = DBUtil.query(StopTimeQueryImpl.getDatabase(StopTimeQueryImpl.this), statement, false, null);
                try {
                    // Each lookup throws if the column is absent, so a schema mismatch fails
                    // before any row is read rather than producing wrong values.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(cursor, "trip_id");
                    int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(cursor, "stop_id");
                    int _cursorIndexOfArrivalTime = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_time");
                    int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(cursor, "departure_time");
                    int _cursorIndexOfStopSequence = CursorUtil.getColumnIndexOrThrow(cursor, "stop_sequence");
                    
                    // Presizes the list to the row count so it never grows while filling.
                    List<StopTime> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The int columns are read without a null check, so a NULL there is read
                        // through getInt rather than checked first.
                        final int id = cursor.getInt(_cursorIndexOfId);
                        final int trip_id = cursor.getInt(_cursorIndexOfTripId);
                        final int stop_id = cursor.getInt(_cursorIndexOfStopId);
                        String arrival_time;
                        // The nullable text columns are checked first so that NULL becomes a Java
                        // null in StopTime.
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
                        // The constructor arguments follow StopTime's field order: id, trip, stop,
                        // arrival, departure, sequence.
                        StopTime item = new StopTime(id, trip_id, stop_id, arrival_time, departure_time, stop_sequence);
                        result.add(item);
                    }
                    return result;
                } finally {
                    // The cursor is closed and the statement returned to Room's pool even if a
                    // column lookup throws.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Static accessor for the database field, used by the anonymous callable in loadStopTimes.
     */
    public static RoomDatabase getDatabase(StopTimeQueryImpl $this) {
        return $this.database;
    }
}
