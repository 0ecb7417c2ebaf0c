/*
 * Runs a Room query for the latitude and longitude of the stops whose ids are in a given list. Ids
 * are bound into a prepared statement built with one placeholder per id. The statement then runs
 * through CoroutinesRoom off the caller's coroutine, and each row becomes a StopCoordinates. The
 * result carries no stop id, and row order follows the database, so callers cannot pair
 * coordinates with input ids.
 */
package app.transit;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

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
    private final RoomDatabase database;

    public StopCoordinatesQueryImpl(RoomDatabase database) {
        this.database = database;
    }

    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }
    
    @Override
    public Object loadStopCoordinates(List<Integer> stopIds, kotlin.coroutines.Continuation<? super List<StopCoordinates>> continuation) {
        StringBuilder sql = new StringBuilder();
        // The column aliases match the StopCoordinates field names, but the rows are read by
        // position, so the select order (latitude first) is what matters.
        sql.append("SELECT stop_lat AS stopLat, stop_lon AS stopLon FROM stops WHERE stop_id IN (");
        int argsCount = stopIds.size();
        // Appends one "?" per id, separated by commas, so the placeholder count always equals
        // argsCount; an empty list adds none.
        StringUtil.appendPlaceholders(sql, argsCount);
        sql.append(")");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql.toString(), argsCount);
        
        // SQLite bind indices start at 1, so the first id goes to index 1.
        int argIndex = 1;
        for (Integer item : stopIds) {
            // A null id is bound as SQL NULL, which never satisfies IN, so it contributes no row;
            // duplicate ids still yield each matching stop only once.
            if (item == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindLong(argIndex, item.intValue());
            }
            
            argIndex += 1;
        }

        // Passed to Room so that cancelling the calling coroutine can abort the running query.
        CancellationSignal cancellationSignal = new CancellationSignal();

        // The false flag runs the query outside a transaction; the continuation resumes the caller
        // with the list or the thrown error.
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<StopCoordinates>>() {
            @Override
            public List<StopCoordinates> call() {
                // Runs the statement via the accessor below, since the anonymous callable reads
                // the outer instance's database through it.
                Cursor cursor = DBUtil.query(StopCoordinatesQueryImpl.getDatabase(StopCoordinatesQueryImpl.this), statement, false, null);
                try {
                    List<StopCoordinates> result = new ArrayList<>(cursor.getCount());
                    
                    while (cursor.moveToNext()) {
                        // Index 0 is stop_lat and index 1 is stop_lon, following the SELECT order.
                        double stopLat = cursor.getDouble(0);
                        double stopLon = cursor.getDouble(1);
                        StopCoordinates item = new StopCoordinates(stopLat, stopLon);
                        result.add(item);
                    }

                    return result;
                } finally {
                    // Closing the cursor before release frees the result set before the statement
                    // is returned to Room's pool; the finally block makes this happen even when
                    // reading fails.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Static accessor for the database field, used by the anonymous callable in
     * loadStopCoordinates.
     */
    public static RoomDatabase getDatabase(StopCoordinatesQueryImpl $this) {
        return $this.database;
    }
}
