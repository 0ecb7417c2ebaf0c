/*
 * Concrete Room database for four tables, trips, new_stop_times, stops and accesibilidad, at
 * schema version 6. createOpenHelper wraps a delegate that creates, drops, validates and opens
 * that schema inside an open helper built by the configuration's factory.
 * createInvalidationTracker watches the same four tables. Each DAO accessor lazily builds one
 * shared instance under double-checked locking on this, and clearAllTables empties all four tables
 * in one transaction.
 */
package studio.tortator.vieneelbondi.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;

import app.transit.ArrivalDao;
import app.transit.StopCoordinatesQuery;
import app.transit.StopCoordinatesQueryImpl;
import app.transit.StopRepository;
import app.transit.StopTimeQuery;
import app.transit.StopTimeQueryImpl;
import app.transit.TripIdQuery;
import app.transit.TripIdQueryImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BondisDataBase_Impl extends BondisDataBase {
    /**
     * All four cache fields are volatile so that the unlocked first read in each accessor sees a
     * fully built instance once another thread has stored it.
     */
    private volatile ArrivalDao accessibilityDaoInstance;

    private volatile TripIdQuery tripDaoInstance;

    private volatile StopCoordinatesQuery stopDaoInstance;

    private volatile StopTimeQuery stopTimeDaoInstance;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 6 is the schema version. The first hash passed at the end of this call must equal the
        // identity_hash that createAllTables writes into room_master_table, because RoomOpenHelper
        // compares the two when it opens an existing file.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column types, NOT NULL flags and keys here must match the expectations in onValidateSchema(),
                // or validation fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `trips` (`trip_id` INTEGER NOT NULL, `route_id` INTEGER NOT NULL, `service_id` INTEGER NOT NULL, PRIMARY KEY(`trip_id`))");
                // arrival_time and departure_time are the only nullable columns in this table, and
                // id alone is the key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `new_stop_times` (`id` INTEGER NOT NULL, `trip_id` INTEGER NOT NULL, `stop_id` INTEGER NOT NULL, `arrival_time` TEXT, `departure_time` TEXT, `stop_sequence` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `stops` (`stop_id` INTEGER NOT NULL, `stop_code` INTEGER NOT NULL, `stop_name` TEXT NOT NULL, `stop_desc` TEXT, `stop_lat` REAL NOT NULL, `stop_lon` REAL NOT NULL, PRIMARY KEY(`stop_id`))");
                // The key is the pair (codigoEmpresa, coche), so one codigoEmpresa may hold many
                // coche rows, but each pair appears only once.
                db.execSQL("CREATE TABLE IF NOT EXISTS `accesibilidad` (`codigoEmpresa` INTEGER NOT NULL, `coche` INTEGER NOT NULL, `accesibilidad` TEXT NOT NULL, PRIMARY KEY(`codigoEmpresa`, `coche`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row uses the fixed id 42, and INSERT OR REPLACE keeps it to a single row if
                // this runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f02a3baf144f547b3d757725b9800b8')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // No table declares a foreign key, so the drop order does not matter.
                db.execSQL("DROP TABLE IF EXISTS `trips`");
                db.execSQL("DROP TABLE IF EXISTS `new_stop_times`");
                db.execSQL("DROP TABLE IF EXISTS `stops`");
                db.execSQL("DROP TABLE IF EXISTS `accesibilidad`");
                // The loop runs but does nothing per callback. It is the same in onCreate().
                List<? extends RoomDatabase.Callback> callbacks = BondisDataBase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        // the callbacks have no action for this event
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> callbacks = BondisDataBase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        // the callbacks have no action for this event
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The field is assigned first, so it is already set when the invalidation tracker and the callbacks
                // run.
                BondisDataBase_Impl.this.mDatabase = db;
                BondisDataBase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = BondisDataBase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        // Each registered callback gets onOpen in list order, after the tracker
                        // has been set up.
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // This runs before any migration to remove FTS sync triggers; createAllTables
                // declares no FTS table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Tables are checked in a fixed order, trips, new_stop_times, stops and
                // accesibilidad, and the method returns at the first mismatch. A failure therefore
                // reports only one table, with its expected and found layout.
                final HashMap<String, TableInfo.Column> _columnsTrips = new HashMap<String, TableInfo.Column>(3);
                // The fourth argument mirrors the column's position in the primary key, with 0
                // meaning not in the key. The third argument mirrors NOT NULL.
                _columnsTrips.put("trip_id", new TableInfo.Column("trip_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTrips.put("route_id", new TableInfo.Column("route_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTrips.put("service_id", new TableInfo.Column("service_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet _foreignKeysTrips = new HashSet(0);
                final HashSet _indicesTrips = new HashSet(0);
                final TableInfo _infoTrips = new TableInfo("trips", _columnsTrips, _foreignKeysTrips, _indicesTrips);
                final TableInfo _existingTrips = TableInfo.read(db, "trips");
                if (!_infoTrips.equals(_existingTrips)) {
                    return new RoomOpenHelper.ValidationResult(false, "trips(studio.tortator.vieneelbondi.db.Trip).\n"
                            + " Expected:\n" + _infoTrips + "\n"
                            + " Found:\n" + _existingTrips);
                }
                final HashMap<String, TableInfo.Column> _columnsNewStopTimes = new HashMap<String, TableInfo.Column>(6);
                _columnsNewStopTimes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewStopTimes.put("trip_id", new TableInfo.Column("trip_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewStopTimes.put("stop_id", new TableInfo.Column("stop_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // false here matches the nullable TEXT columns in createAllTables; true would fail
                // validation against that table.
                _columnsNewStopTimes.put("arrival_time", new TableInfo.Column("arrival_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewStopTimes.put("departure_time", new TableInfo.Column("departure_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewStopTimes.put("stop_sequence", new TableInfo.Column("stop_sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet _foreignKeysNewStopTimes = new HashSet(0);
                final HashSet _indicesNewStopTimes = new HashSet(0);
                final TableInfo _infoNewStopTimes = new TableInfo("new_stop_times", _columnsNewStopTimes, _foreignKeysNewStopTimes, _indicesNewStopTimes);
                final TableInfo _existingNewStopTimes = TableInfo.read(db, "new_stop_times");
                if (!_infoNewStopTimes.equals(_existingNewStopTimes)) {
                    return new RoomOpenHelper.ValidationResult(false, "new_stop_times(studio.tortator.vieneelbondi.db.StopTime).\n"
                            + " Expected:\n" + _infoNewStopTimes + "\n"
                            + " Found:\n" + _existingNewStopTimes);
                }
                final HashMap<String, TableInfo.Column> _columnsStops = new HashMap<String, TableInfo.Column>(6);
                _columnsStops.put("stop_id", new TableInfo.Column("stop_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStops.put("stop_code", new TableInfo.Column("stop_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStops.put("stop_name", new TableInfo.Column("stop_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStops.put("stop_desc", new TableInfo.Column("stop_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStops.put("stop_lat", new TableInfo.Column("stop_lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStops.put("stop_lon", new TableInfo.Column("stop_lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet _foreignKeysStops = new HashSet(0);
                final HashSet _indicesStops = new HashSet(0);
                final TableInfo _infoStops = new TableInfo("stops", _columnsStops, _foreignKeysStops, _indicesStops);
                final TableInfo _existingStops = TableInfo.read(db, "stops");
                if (!_infoStops.equals(_existingStops)) {
                    return new RoomOpenHelper.ValidationResult(false, "stops(studio.tortator.vieneelbondi.db.Stop).\n"
                            + " Expected:\n" + _infoStops + "\n"
                            + " Found:\n" + _existingStops);
                }
                final HashMap<String, TableInfo.Column> _columnsAccesibilidad = new HashMap<String, TableInfo.Column>(3);
                _columnsAccesibilidad.put("codigoEmpresa", new TableInfo.Column("codigoEmpresa", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // coche is position 2 as the second key column, matching PRIMARY
                // KEY(`codigoEmpresa`, `coche`); swapping 1 and 2 would not match.
                _columnsAccesibilidad.put("coche", new TableInfo.Column("coche", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccesibilidad.put("accesibilidad", new TableInfo.Column("accesibilidad", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet _foreignKeysAccesibilidad = new HashSet(0);
                final HashSet _indicesAccesibilidad = new HashSet(0);
                final TableInfo _infoAccesibilidad = new TableInfo("accesibilidad", _columnsAccesibilidad, _foreignKeysAccesibilidad, _indicesAccesibilidad);
                final TableInfo _existingAccesibilidad = TableInfo.read(db, "accesibilidad");
                if (!_infoAccesibilidad.equals(_existingAccesibilidad)) {
                    return new RoomOpenHelper.ValidationResult(false, "accesibilidad(studio.tortator.vieneelbondi.db.Accessibility).\n"
                            + " Expected:\n" + _infoAccesibilidad + "\n"
                            + " Found:\n" + _existingAccesibilidad);
                }
                // Reached only when all four tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "1f02a3baf144f547b3d757725b9800b8", "30a757e7c4468a19b5550d77030eb2c3");
        final Context _context = config.context;
        final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(_context);
        _builder.name(config.name);
        _builder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _config = _builder.build();
        // The configuration's factory decides which SupportSQLiteOpenHelper is built; it receives
        // the file name and the delegate above as its callback.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_config);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views to track.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These table names must be the same four created in createAllTables().
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "trips", "new_stop_times", "stops", "accesibilidad");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, before any table is touched.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four DELETEs share one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the whole batch back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `trips`");
            _db.execSQL("DELETE FROM `new_stop_times`");
            _db.execSQL("DELETE FROM `stops`");
            _db.execSQL("DELETE FROM `accesibilidad`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The finally block runs even after a failure. SQLite cannot VACUUM inside a
            // transaction, hence the inTransaction check: if clearAllTables is called inside an
            // outer transaction, endTransaction leaves it open and VACUUM is skipped.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations exist, so each call returns a new empty list.
        return new ArrayList<Migration>();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO interface maps to the type-converter classes its implementation reports.
        // ArrivalDao maps to StopRepository, the class that accessibilityDao() builds.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(StopTimeQuery.class, StopTimeQueryImpl.getDependencies());
        _typeConvertersMap.put(StopCoordinatesQuery.class, StopCoordinatesQueryImpl.getDependencies());
        _typeConvertersMap.put(TripIdQuery.class, TripIdQueryImpl.getDependencies());
        _typeConvertersMap.put(ArrivalDao.class, StopRepository.getDependencies());
        return _typeConvertersMap;
    }

    @Override
    public ArrivalDao accessibilityDao() {
        // Fast path without the lock. Inside the lock the field is checked again, so if two
        // threads both see null, only the first constructs and the second returns that same
        // instance.
        if (accessibilityDaoInstance != null) {
            return accessibilityDaoInstance;
        } else {
            synchronized(this) {
                if(accessibilityDaoInstance == null) {
                    accessibilityDaoInstance = new StopRepository(this);
                }
                return accessibilityDaoInstance;
            }
        }
    }

    @Override
    public TripIdQuery tripDao() {
        // Same double-checked pattern as accessibilityDao(), building a TripIdQueryImpl.
        if (tripDaoInstance != null) {
            return tripDaoInstance;
        } else {
            synchronized(this) {
                if(tripDaoInstance == null) {
                    tripDaoInstance = new TripIdQueryImpl(this);
                }
                return tripDaoInstance;
            }
        }
    }

    @Override
    public StopCoordinatesQuery stopDao() {
        // Same double-checked pattern, building a StopCoordinatesQueryImpl.
        if (stopDaoInstance != null) {
            return stopDaoInstance;
        } else {
            synchronized(this) {
                if(stopDaoInstance == null) {
                    stopDaoInstance = new StopCoordinatesQueryImpl(this);
                }
                return stopDaoInstance;
            }
        }
    }

    @Override
    public StopTimeQuery stopTimeDao() {
        // Same double-checked pattern, building a StopTimeQueryImpl.
        if (stopTimeDaoInstance != null) {
            return stopTimeDaoInstance;
        } else {
            synchronized(this) {
                if(stopTimeDaoInstance == null) {
                    stopTimeDaoInstance = new StopTimeQueryImpl(this);
                }
                return stopTimeDaoInstance;
            }
        }
    }
}
