/*
 * Looks up the trip ids belonging to one route with a single-parameter Room query, run through
 * CoroutinesRoom. Each row's first column becomes one list entry.
 */
package app.transit;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TripIdQueryImpl implements TripIdQuery {
    private final RoomDatabase database;

    public TripIdQueryImpl(RoomDatabase database) {
        this.database = database;
    }

    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    @Override
    public Object loadTripIds(int routeId, kotlin.coroutines.Continuation<? super List<Integer>> continuation) {
        // The query has exactly one placeholder, so the statement is acquired with one argument
        // slot.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT trip_id FROM trips WHERE route_id = ?", 1);
        // The int route id is widened to long, which is the type SQLite binds integers as.
        statement.bindLong(1, routeId);
        
        // Allows cancelling the calling coroutine to abort the query.
        CancellationSignal cancellationSignal = new CancellationSignal();
        
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() {
                Cursor cursor = DBUtil.query(TripIdQueryImpl.getDatabase(TripIdQueryImpl.this), statement, false, null);
                try {
                    List<Integer> result = new ArrayList<>(cursor.getCount());
                    
                    while (cursor.moveToNext()) {
                        Integer item;
                        // A NULL trip_id is kept as a null entry instead of being skipped, so the
                        // list length equals the row count.
                        if (cursor.isNull(0)) {
                            item = null;
                        } else {
                            // The int is boxed into an Integer so it can share the list with null
                            // entries.
                            item = cursor.getInt(0);
                        }
                        
                        result.add(item);
                    }
                    
                    return result;
                } finally {
                    // The cursor is closed and the statement released on every path, including
                    // when reading a row throws.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Static accessor for the database field, used by the anonymous callable in loadTripIds.
     */
    public static RoomDatabase getDatabase(TripIdQueryImpl $this) {
        return $this.database;
    }
}
