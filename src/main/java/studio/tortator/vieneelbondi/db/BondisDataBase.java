/*
 * Abstract Room database that exposes four query objects through abstract accessors;
 * BondisDataBase_Impl supplies the schema, opening logic and the objects.
 */
package studio.tortator.vieneelbondi.db;

import androidx.room.RoomDatabase;

import app.transit.ArrivalDao;
import app.transit.StopCoordinatesQuery;
import app.transit.StopTimeQuery;
import app.transit.TripIdQuery;

/**
 * The implementation caches one instance per accessor.
 */
public abstract class BondisDataBase extends RoomDatabase {
    public abstract StopCoordinatesQuery stopDao();
    public abstract StopTimeQuery stopTimeDao();
    public abstract TripIdQuery tripDao();
    public abstract ArrivalDao accessibilityDao();
}
