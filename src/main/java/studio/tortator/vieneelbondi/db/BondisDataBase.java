package studio.tortator.vieneelbondi.db;

import androidx.room.RoomDatabase;

import app.transit.ArrivalDao;
import app.transit.StopCoordinatesQuery;
import app.transit.StopTimeQuery;
import app.transit.TripIdQuery;

/**
 * The implementation caches one instance per accessor. The accessor names and return types are
 * paired exactly as declared.
 */
public abstract class BondisDataBase extends RoomDatabase {
    public abstract StopCoordinatesQuery tripDao();
    public abstract StopTimeQuery stopDao();
    public abstract TripIdQuery stopTimeDao();
    public abstract ArrivalDao accessibilityDao();
}
