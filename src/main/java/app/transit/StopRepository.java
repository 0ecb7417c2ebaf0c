/*
 * Keeps a Room database handle for the ArrivalDao contract; the class declares no queries of its
 * own and reports an empty dependency list.
 */
package app.transit;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class StopRepository implements ArrivalDao {
    private final RoomDatabase database;

    public StopRepository(RoomDatabase database) {
        this.database = database;
    }

    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }
}
