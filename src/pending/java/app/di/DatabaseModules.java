package app.di;

import G5.KoinConfigurationException;

import H0.Room;
import H0.RoomDatabaseBuilder;

import I4.Unit;

import O5.BeanDefinition;

import Q5.SingleInstanceFactory;

import S5.Module;

import T5.ParametersHolder;

import U5.StringQualifier;

import V4.Function1;
import V4.Function2;

import V5.ScopeRegistry;

import W4.ClassReference;
import W4.Intrinsics;
import W4.Lambda;
import W4.Reflection;

import W5.Scope;

import android.app.Application;

import d3.ModuleDsl;

import app.transit.ArrivalDao;
import app.transit.StopCoordinatesQuery;
import app.transit.StopTimeQuery;
import app.transit.TripIdQuery;

import studio.tortator.vieneelbondi.db.BondisDataBase;

/**
 * The Room database and the four query objects taken from it. Every query definition resolves the
 * single BondisDataBase definition.
 */
public abstract class DatabaseModules {

    private static final Module module;

    static {
        module = ModuleDsl.module(Definition.INSTANCE);
    }

    public static final Module getModule() {
        return module;
    }

    static final class Definition extends Lambda implements Function1 {
        public static final Definition INSTANCE = new Definition();

        public Definition() {
            super(1);
        }

        public final void defineModule(Module module) {
            Intrinsics.f("$this$module", module);
            DatabaseFactory databaseFactory = DatabaseFactory.INSTANCE;
            ClassReference databaseClass = Reflection.getOrCreateKotlinClass(BondisDataBase.class);
            StringQualifier rootQualifier = ScopeRegistry.c;
            BeanDefinition databaseDefinition = new BeanDefinition(rootQualifier, databaseClass, null, databaseFactory, 1);
            SingleInstanceFactory databaseModuleFactory = new SingleInstanceFactory(databaseDefinition);
            module.a(databaseModuleFactory);
            // Read once, and the four query definitions below reuse this value.
            boolean allowOverride = module.a;
            if (allowOverride) {
                module.c.add(databaseModuleFactory);
            }

            StopTimeQueryFactory stopTimeQueryFactory = StopTimeQueryFactory.INSTANCE;
            ClassReference stopTimeQueryClass = Reflection.getOrCreateKotlinClass(StopTimeQuery.class);
            BeanDefinition stopTimeQueryDefinition = new BeanDefinition(rootQualifier, stopTimeQueryClass, null, stopTimeQueryFactory, 1);
            SingleInstanceFactory stopTimeQueryModuleFactory = new SingleInstanceFactory(stopTimeQueryDefinition);
            module.a(stopTimeQueryModuleFactory);
            if (allowOverride) {
                module.c.add(stopTimeQueryModuleFactory);
            }

            StopCoordinatesQueryFactory stopCoordinatesQueryFactory = StopCoordinatesQueryFactory.INSTANCE;
            ClassReference stopCoordinatesQueryClass = Reflection.getOrCreateKotlinClass(StopCoordinatesQuery.class);
            BeanDefinition stopCoordinatesQueryDefinition = new BeanDefinition(rootQualifier, stopCoordinatesQueryClass, null, stopCoordinatesQueryFactory, 1);
            SingleInstanceFactory stopCoordinatesQueryModuleFactory = new SingleInstanceFactory(stopCoordinatesQueryDefinition);
            module.a(stopCoordinatesQueryModuleFactory);
            if (allowOverride) {
                module.c.add(stopCoordinatesQueryModuleFactory);
            }

            TripIdQueryFactory tripIdQueryFactory = TripIdQueryFactory.INSTANCE;
            ClassReference tripIdQueryClass = Reflection.getOrCreateKotlinClass(TripIdQuery.class);
            BeanDefinition tripIdQueryDefinition = new BeanDefinition(rootQualifier, tripIdQueryClass, null, tripIdQueryFactory, 1);
            SingleInstanceFactory tripIdQueryModuleFactory = new SingleInstanceFactory(tripIdQueryDefinition);
            module.a(tripIdQueryModuleFactory);
            if (allowOverride) {
                module.c.add(tripIdQueryModuleFactory);
            }

            ArrivalDaoFactory arrivalDaoFactory = ArrivalDaoFactory.INSTANCE;
            ClassReference arrivalDaoClass = Reflection.getOrCreateKotlinClass(ArrivalDao.class);
            BeanDefinition arrivalDaoDefinition = new BeanDefinition(rootQualifier, arrivalDaoClass, null, arrivalDaoFactory, 1);
            SingleInstanceFactory arrivalDaoModuleFactory = new SingleInstanceFactory(arrivalDaoDefinition);
            module.a(arrivalDaoModuleFactory);
            if (allowOverride) {
                module.c.add(arrivalDaoModuleFactory);
            }
        }

        @Override
        public Object invoke(Object o) {
            defineModule((Module) o);
            return Unit.INSTANCE;
        }

        static final class DatabaseFactory extends Lambda implements Function2 {
            public static final DatabaseFactory INSTANCE = new DatabaseFactory();

            public DatabaseFactory() {
                super(2);
            }

            /**
             * Application is resolved from the scope, not taken from a parameter, so the database
             * is tied to the application rather than a shorter-lived context.
             */
            public final BondisDataBase create(Scope single, ParametersHolder it) {
                Application application;
                Intrinsics.f("$this$single", single);
                Intrinsics.f("it", it);
                try {
                    // Any exception from resolving Application, whatever its type, is turned into
                    // one KoinConfigurationException whose message points at androidContext().
                    application = (Application) single.a(null, null, Reflection.getOrCreateKotlinClass(Application.class));
                } catch (Exception exception) {
                    // sneakyThrow always throws. The leading throw only tells the compiler this
                    // path ends, so application is definitely assigned below.
                    throw sneakyThrow(new KoinConfigurationException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.",
                            0));
                }
                BondisDataBase database = createDatabase(application);
                return database;
            }

            @Override
            public Object invoke(Object o, Object o1) {
                return create((Scope) o, (ParametersHolder) o1);
            }

            // Throws the given exception without declaring it as checked.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // Erasure makes this cast a no-op, so the exception leaves unchanged. T is
                // inferred as unchecked at the call site, so create needs no throws clause.
                throw (T) thrown;
            }
        }

        static final class StopTimeQueryFactory extends Lambda implements Function2 {
            public static final StopTimeQueryFactory INSTANCE = new StopTimeQueryFactory();

            public StopTimeQueryFactory() {
                super(2);
            }

            public final StopTimeQuery create(Scope single, ParametersHolder it) {
                Intrinsics.f("$this$single", single);
                Intrinsics.f("it", it);
                // Each query factory resolves BondisDataBase with a null qualifier, so every query
                // reads from the database built by DatabaseFactory.
                StopTimeQuery stopDao = readStopDao((BondisDataBase) single.a(null, null, Reflection.getOrCreateKotlinClass(BondisDataBase.class)));
                return stopDao;
            }

            @Override
            public Object invoke(Object o, Object o1) {
                return create((Scope) o, (ParametersHolder) o1);
            }

        }

        static final class StopCoordinatesQueryFactory extends Lambda implements Function2 {
            public static final StopCoordinatesQueryFactory INSTANCE = new StopCoordinatesQueryFactory();

            public StopCoordinatesQueryFactory() {
                super(2);
            }

            public final StopCoordinatesQuery create(Scope single, ParametersHolder it) {
                Intrinsics.f("$this$single", single);
                Intrinsics.f("it", it);
                StopCoordinatesQuery lineDao = readLineDao((BondisDataBase) single.a(null, null, Reflection.getOrCreateKotlinClass(BondisDataBase.class)));
                return lineDao;
            }

            @Override
            public Object invoke(Object o, Object o1) {
                return create((Scope) o, (ParametersHolder) o1);
            }
        }

        static final class TripIdQueryFactory extends Lambda implements Function2 {
            public static final TripIdQueryFactory INSTANCE = new TripIdQueryFactory();

            public TripIdQueryFactory() {
                super(2);
            }

            public final TripIdQuery create(Scope single, ParametersHolder it) {
                Intrinsics.f("$this$single", single);
                Intrinsics.f("it", it);
                TripIdQuery tripDao = readTripDao((BondisDataBase) single.a(null, null, Reflection.getOrCreateKotlinClass(BondisDataBase.class)));
                return tripDao;
            }

            @Override
            public Object invoke(Object o, Object o1) {
                return create((Scope) o, (ParametersHolder) o1);
            }
        }

        static final class ArrivalDaoFactory extends Lambda implements Function2 {
            public static final ArrivalDaoFactory INSTANCE = new ArrivalDaoFactory();

            public ArrivalDaoFactory() {
                super(2);
            }

            public final ArrivalDao create(Scope single, ParametersHolder it) {
                Intrinsics.f("$this$single", single);
                Intrinsics.f("it", it);
                ArrivalDao arrivalDao = readArrivalDao((BondisDataBase) single.a(null, null, Reflection.getOrCreateKotlinClass(BondisDataBase.class)));
                return arrivalDao;
            }

            @Override
            public Object invoke(Object o, Object o1) {
                return create((Scope) o, (ParametersHolder) o1);
            }
        }

        private static final BondisDataBase createDatabase(Application application) {
            // "BONDISDB" is the database file name. Renaming it opens a new file and leaves the
            // old one on the device.
            RoomDatabaseBuilder builder = Room.databaseBuilder(application, BondisDataBase.class, "BONDISDB");
            // On first creation the database is copied from this asset, so the asset must exist
            // under database/bondis.db.
            builder.copyFromAssetPath = "database/bondis.db";
            // With migration not required, an upgrade that has no migration path recreates the
            // database instead of throwing, and local changes are lost.
            builder.requireMigration = false;
            // A downgrade also drops and recreates the database rather than failing.
            builder.allowDestructiveMigrationOnDowngrade = true;
            return (BondisDataBase) builder.build();
        }

        private static final ArrivalDao readArrivalDao(BondisDataBase database) {
            return database.accessibilityDao();
        }

        private static final StopTimeQuery readStopDao(BondisDataBase database) {
            return database.stopDao();
        }

        private static final StopCoordinatesQuery readLineDao(BondisDataBase database) {
            return database.tripDao();
        }

        private static final TripIdQuery readTripDao(BondisDataBase database) {
            return database.stopTimeDao();
        }
    }
}
