package studio.tortator.vieneelbondi.db;

import G0.b_2;

import H0.l_2;
import H0.s_2;
import H0.t_2;

import L0.c_2;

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
    private volatile ArrivalDao accessibilityDaoInstance;

    private volatile TripIdQuery stopTimeDaoInstance;

    private volatile StopCoordinatesQuery tripDaoInstance;

    private volatile StopTimeQuery stopDaoInstance;

    @Override
    public c_2 f(H0.e_2 config) {
        // The identity hash in room_master_table must equal the first string argument below. If
        // either changes alone, the two no longer match.
        b_2 _openCallback = new b_2(config, new s_2(6) {
            @Override
            public void a(L0.a_2 db) {
                // Column types, NOT NULL flags and keys here must match the expectations in g(),
                // or validation fails.
                db.r("CREATE TABLE IF NOT EXISTS `trips` (`trip_id` INTEGER NOT NULL, `route_id` INTEGER NOT NULL, `service_id` INTEGER NOT NULL, PRIMARY KEY(`trip_id`))");
                db.r("CREATE TABLE IF NOT EXISTS `new_stop_times` (`id` INTEGER NOT NULL, `trip_id` INTEGER NOT NULL, `stop_id` INTEGER NOT NULL, `arrival_time` TEXT, `departure_time` TEXT, `stop_sequence` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.r("CREATE TABLE IF NOT EXISTS `stops` (`stop_id` INTEGER NOT NULL, `stop_code` INTEGER NOT NULL, `stop_name` TEXT NOT NULL, `stop_desc` TEXT, `stop_lat` REAL NOT NULL, `stop_lon` REAL NOT NULL, PRIMARY KEY(`stop_id`))");
                db.r("CREATE TABLE IF NOT EXISTS `accesibilidad` (`codigoEmpresa` INTEGER NOT NULL, `coche` INTEGER NOT NULL, `accesibilidad` TEXT NOT NULL, PRIMARY KEY(`codigoEmpresa`, `coche`))");
                db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f02a3baf144f547b3d757725b9800b8')");
            }

            @Override
            public void b(L0.a_2 db) {
                db.r("DROP TABLE IF EXISTS `trips`");
                db.r("DROP TABLE IF EXISTS `new_stop_times`");
                db.r("DROP TABLE IF EXISTS `stops`");
                db.r("DROP TABLE IF EXISTS `accesibilidad`");
                // The loop runs but does nothing per callback. It is the same in c().
                List list = BondisDataBase_Impl.this.h;
                if (list != null) {
                    for (X0.g_2 callback : (List<X0.g_2>) list) {
                        // the callbacks have no action for this event
                    }
                }
            }

            @Override
            public void c(L0.a_2 db) {
                List list = BondisDataBase_Impl.this.h;
                if (list != null) {
                    for (X0.g_2 callback : (List<X0.g_2>) list) {
                        // the callbacks have no action for this event
                    }
                }
            }

            @Override
            public void d(L0.a_2 db) {
                // The field is assigned first, so it is already set when s(db) and the callbacks
                // run.
                BondisDataBase_Impl.this.a = db;
                BondisDataBase_Impl.this.s(db);
                List list = BondisDataBase_Impl.this.h;
                if (list != null) {
                    for (X0.g_2 callback : (List<X0.g_2>) list) {
                        X0.g_2.a(db);
                    }
                }
            }

            @Override
            public void e(L0.a_2 db) {
            }

            @Override
            public void f(L0.a_2 db) {
                i2.e_2.h(db);
            }

            // Checks the tables in order and returns on the first mismatch, so later tables go
            // unchecked. The message names the failing table with its expected and found shape.
            @Override
            public t_2 g(L0.a_2 db) {
                final HashMap<String, J0.a_2> _columnsTrips = new HashMap<String, J0.a_2>(3);
                // The first argument mirrors the column's position in the primary key, with 0
                // meaning not in the key. The last argument mirrors NOT NULL.
                _columnsTrips.put("trip_id", new J0.a_2(1, 1, "trip_id", "INTEGER", null, true));
                _columnsTrips.put("route_id", new J0.a_2(0, 1, "route_id", "INTEGER", null, true));
                _columnsTrips.put("service_id", new J0.a_2(0, 1, "service_id", "INTEGER", null, true));
                final HashSet _foreignKeysTrips = new HashSet(0);
                final HashSet _indicesTrips = new HashSet(0);
                final J0.e_2 _infoTrips = new J0.e_2("trips", _columnsTrips, _foreignKeysTrips, _indicesTrips);
                final J0.e_2 _existingTrips = J0.e_2.a(db, "trips");
                if (!_infoTrips.equals(_existingTrips)) {
                    return new t_2(false, "trips(studio.tortator.vieneelbondi.db.Trip).\n"
                            + " Expected:\n" + _infoTrips + "\n"
                            + " Found:\n" + _existingTrips);
                }
                final HashMap<String, J0.a_2> _columnsNewStopTimes = new HashMap<String, J0.a_2>(6);
                _columnsNewStopTimes.put("id", new J0.a_2(1, 1, "id", "INTEGER", null, true));
                _columnsNewStopTimes.put("trip_id", new J0.a_2(0, 1, "trip_id", "INTEGER", null, true));
                _columnsNewStopTimes.put("stop_id", new J0.a_2(0, 1, "stop_id", "INTEGER", null, true));
                // Both time columns are nullable here, matching the CREATE statement.
                _columnsNewStopTimes.put("arrival_time", new J0.a_2(0, 1, "arrival_time", "TEXT", null, false));
                _columnsNewStopTimes.put("departure_time", new J0.a_2(0, 1, "departure_time", "TEXT", null, false));
                _columnsNewStopTimes.put("stop_sequence", new J0.a_2(0, 1, "stop_sequence", "INTEGER", null, true));
                final HashSet _foreignKeysNewStopTimes = new HashSet(0);
                final HashSet _indicesNewStopTimes = new HashSet(0);
                final J0.e_2 _infoNewStopTimes = new J0.e_2("new_stop_times", _columnsNewStopTimes, _foreignKeysNewStopTimes, _indicesNewStopTimes);
                final J0.e_2 _existingNewStopTimes = J0.e_2.a(db, "new_stop_times");
                if (!_infoNewStopTimes.equals(_existingNewStopTimes)) {
                    return new t_2(false, "new_stop_times(studio.tortator.vieneelbondi.db.StopTime).\n"
                            + " Expected:\n" + _infoNewStopTimes + "\n"
                            + " Found:\n" + _existingNewStopTimes);
                }
                final HashMap<String, J0.a_2> _columnsStops = new HashMap<String, J0.a_2>(6);
                _columnsStops.put("stop_id", new J0.a_2(1, 1, "stop_id", "INTEGER", null, true));
                _columnsStops.put("stop_code", new J0.a_2(0, 1, "stop_code", "INTEGER", null, true));
                _columnsStops.put("stop_name", new J0.a_2(0, 1, "stop_name", "TEXT", null, true));
                _columnsStops.put("stop_desc", new J0.a_2(0, 1, "stop_desc", "TEXT", null, false));
                _columnsStops.put("stop_lat", new J0.a_2(0, 1, "stop_lat", "REAL", null, true));
                _columnsStops.put("stop_lon", new J0.a_2(0, 1, "stop_lon", "REAL", null, true));
                final HashSet _foreignKeysStops = new HashSet(0);
                final HashSet _indicesStops = new HashSet(0);
                final J0.e_2 _infoStops = new J0.e_2("stops", _columnsStops, _foreignKeysStops, _indicesStops);
                final J0.e_2 _existingStops = J0.e_2.a(db, "stops");
                if (!_infoStops.equals(_existingStops)) {
                    return new t_2(false, "stops(studio.tortator.vieneelbondi.db.Stop).\n"
                            + " Expected:\n" + _infoStops + "\n"
                            + " Found:\n" + _existingStops);
                }
                final HashMap<String, J0.a_2> _columnsAccesibilidad = new HashMap<String, J0.a_2>(3);
                // The composite key is codigoEmpresa at position 1 and coche at position 2. This
                // is the same order as PRIMARY KEY(codigoEmpresa, coche).
                _columnsAccesibilidad.put("codigoEmpresa", new J0.a_2(1, 1, "codigoEmpresa", "INTEGER", null, true));
                _columnsAccesibilidad.put("coche", new J0.a_2(2, 1, "coche", "INTEGER", null, true));
                _columnsAccesibilidad.put("accesibilidad", new J0.a_2(0, 1, "accesibilidad", "TEXT", null, true));
                final HashSet _foreignKeysAccesibilidad = new HashSet(0);
                final HashSet _indicesAccesibilidad = new HashSet(0);
                final J0.e_2 _infoAccesibilidad = new J0.e_2("accesibilidad", _columnsAccesibilidad, _foreignKeysAccesibilidad, _indicesAccesibilidad);
                final J0.e_2 _existingAccesibilidad = J0.e_2.a(db, "accesibilidad");
                if (!_infoAccesibilidad.equals(_existingAccesibilidad)) {
                    return new t_2(false, "accesibilidad(studio.tortator.vieneelbondi.db.Accessibility).\n"
                            + " Expected:\n" + _infoAccesibilidad + "\n"
                            + " Found:\n" + _existingAccesibilidad);
                }
                return new t_2(true, null);
            }
        }, "1f02a3baf144f547b3d757725b9800b8", "30a757e7c4468a19b5550d77030eb2c3");
        final Context _context = config.a;
        W4.i.f("context", _context);
        final A3.a_2 _builder = new A3.a_2(_context);
        _builder.b = config.b;
        _builder.d = _openCallback;
        final H0.j _config = _builder.f();
        final c_2 _helper = config.c.c(_config);
        return _helper;
    }

    @Override
    public l_2 e() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These table names must be the same four created in a().
        return new l_2(this, _shadowTablesMap, _viewTables, "trips", "new_stop_times", "stops", "accesibilidad");
    }

    @Override
    public List<I0.a_2> h(Map<Class<Object>, Object> autoMigrationSpecs) {
        // Always a new empty list, whatever specs are passed.
        return new ArrayList<I0.a_2>();
    }

    @Override
    public Set<Class<Object>> n() {
        return new HashSet<Class<Object>>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> o() {
        // Each DAO interface is keyed to its implementation's dependencies. ArrivalDao pairs with
        // StopRepository, the class accessibilityDao() builds.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(StopTimeQuery.class, StopTimeQueryImpl.getDependencies());
        _typeConvertersMap.put(StopCoordinatesQuery.class, StopCoordinatesQueryImpl.getDependencies());
        _typeConvertersMap.put(TripIdQuery.class, TripIdQueryImpl.getDependencies());
        _typeConvertersMap.put(ArrivalDao.class, StopRepository.getDependencies());
        return _typeConvertersMap;
    }

    /**
     * Double-checked locking. The volatile field ensures other threads see a fully built instance,
     * and the lock on this allows at most one instance per database object.
     */
    @Override
    public ArrivalDao accessibilityDao() {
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
    public TripIdQuery stopTimeDao() {
        if (stopTimeDaoInstance != null) {
            return stopTimeDaoInstance;
        } else {
            synchronized(this) {
                if(stopTimeDaoInstance == null) {
                    stopTimeDaoInstance = new TripIdQueryImpl(this);
                }
                return stopTimeDaoInstance;
            }
        }
    }

    @Override
    public StopCoordinatesQuery tripDao() {
        if (tripDaoInstance != null) {
            return tripDaoInstance;
        } else {
            synchronized(this) {
                if(tripDaoInstance == null) {
                    tripDaoInstance = new StopCoordinatesQueryImpl(this);
                }
                return tripDaoInstance;
            }
        }
    }

    @Override
    public StopTimeQuery stopDao() {
        if (stopDaoInstance != null) {
            return stopDaoInstance;
        } else {
            synchronized(this) {
                if(stopDaoInstance == null) {
                    stopDaoInstance = new StopTimeQueryImpl(this);
                }
                return stopDaoInstance;
            }
        }
    }
}
