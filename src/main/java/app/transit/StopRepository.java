package app.transit;

import H0.r_2;

import java.util.Collections;
import java.util.List;

public final class StopRepository implements ArrivalDao {
    private final r_2 database;

    public StopRepository(r_2 database) {
        this.database = database;
    }

    /**
     * Returns an immutable empty list, so callers must not add to it.
     */
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }
}
