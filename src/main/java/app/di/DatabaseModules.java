/*
 * Registers a Room database and four query objects taken from it as Koin singletons in one module,
 * which getModule exposes. The static initializer builds the module by applying Definition. Its
 * defineModule wraps each factory in a BeanDefinition and a SingleInstanceFactory, then indexes it
 * by class. Nothing is created at that point: the first get of a type runs its factory once, and
 * the result is cached. Each query factory resolves the database from the scope before anything
 * else, so all four share the one database instance, which is built from a bundled asset.
 */
package app.di;

import org.koin.android.ext.koin.ModuleExtKt;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;

import org.koin.core.instance.SingleInstanceFactory;

import org.koin.core.module.Module;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.qualifier.StringQualifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.koin.core.registry.ScopeRegistry;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import android.app.Application;

import org.koin.dsl.ModuleDSLKt;

import app.transit.ArrivalDao;
import app.transit.StopCoordinatesQuery;
import app.transit.StopTimeQuery;
import app.transit.TripIdQuery;

import studio.tortator.vieneelbondi.db.BondisDataBase;

public abstract class DatabaseModules {

    /**
     * Built once in the static initializer. getModule hands out this same instance on every call.
     */
    private static final Module module;

    static {
        // The false argument is the module's createdAtStart flag, which defineModule reads back
        // through get_createdAtStart. With false, every definition here stays lazy.
        module = ModuleDSLKt.module(false, Definition.INSTANCE);
    }

    public static final Module getModule() {
        return module;
    }

    /**
     * A Kotlin function object of one argument that the module DSL applies to the new Module. Only
     * the shared INSTANCE is ever used.
     */
    static final class Definition extends Lambda implements Function1 {
        public static final Definition INSTANCE = new Definition();

        public Definition() {
            super(1);
        }

        /**
         * Each of the five blocks keys its definition by the root scope qualifier plus the class,
         * with a null qualifier of its own. Lookups of BondisDataBase and the four query types
         * must therefore pass null as the qualifier, as the factories below do.
         */
        public final void defineModule(Module module) {
            Intrinsics.checkNotNullParameter(module, "$this$module");
            DatabaseFactory databaseFactory = DatabaseFactory.INSTANCE;
            KClass databaseClass = Reflection.getOrCreateKotlinClass(BondisDataBase.class);
            StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            // Kind.Singleton with an empty secondary-type list means only BondisDataBase itself is
            // indexed. A request for a supertype such as RoomDatabase would not find this
            // definition.
            BeanDefinition databaseDefinition = new BeanDefinition(rootQualifier, databaseClass, null, databaseFactory, Kind.Singleton, CollectionsKt.emptyList());
            SingleInstanceFactory databaseModuleFactory = new SingleInstanceFactory(databaseDefinition);
            module.indexPrimaryType(databaseModuleFactory);
            // Read once and reused for all five blocks. Because the module was built with false,
            // this is false and no factory is queued for eager creation.
            boolean createdAtStart = module.get_createdAtStart();
            if (createdAtStart) {
                module.prepareForCreationAtStart(databaseModuleFactory);
            }

            // The registration order does not matter for resolution. StopTimeQueryFactory looks
            // the database up only when a StopTimeQuery is first requested, by which time every
            // definition in the module is indexed.
            StopTimeQueryFactory stopTimeQueryFactory = StopTimeQueryFactory.INSTANCE;
            KClass stopTimeQueryClass = Reflection.getOrCreateKotlinClass(StopTimeQuery.class);
            BeanDefinition stopTimeQueryDefinition = new BeanDefinition(rootQualifier, stopTimeQueryClass, null, stopTimeQueryFactory, Kind.Singleton, CollectionsKt.emptyList());
            SingleInstanceFactory stopTimeQueryModuleFactory = new SingleInstanceFactory(stopTimeQueryDefinition);
            module.indexPrimaryType(stopTimeQueryModuleFactory);
            if (createdAtStart) {
                module.prepareForCreationAtStart(stopTimeQueryModuleFactory);
            }

            StopCoordinatesQueryFactory stopCoordinatesQueryFactory = StopCoordinatesQueryFactory.INSTANCE;
            KClass stopCoordinatesQueryClass = Reflection.getOrCreateKotlinClass(StopCoordinatesQuery.class);
            BeanDefinition stopCoordinatesQueryDefinition = new BeanDefinition(rootQualifier, stopCoordinatesQueryClass, null, stopCoordinatesQueryFactory, Kind.Singleton, CollectionsKt.emptyList());
            SingleInstanceFactory stopCoordinatesQueryModuleFactory = new SingleInstanceFactory(stopCoordinatesQueryDefinition);
            module.indexPrimaryType(stopCoordinatesQueryModuleFactory);
            if (createdAtStart) {
                module.prepareForCreationAtStart(stopCoordinatesQueryModuleFactory);
            }

            TripIdQueryFactory tripIdQueryFactory = TripIdQueryFactory.INSTANCE;
            KClass tripIdQueryClass = Reflection.getOrCreateKotlinClass(TripIdQuery.class);
            BeanDefinition tripIdQueryDefinition = new BeanDefinition(rootQualifier, tripIdQueryClass, null, tripIdQueryFactory, Kind.Singleton, CollectionsKt.emptyList());
            SingleInstanceFactory tripIdQueryModuleFactory = new SingleInstanceFactory(tripIdQueryDefinition);
            module.indexPrimaryType(tripIdQueryModuleFactory);
            if (createdAtStart) {
                module.prepareForCreationAtStart(tripIdQueryModuleFactory);
            }

            // A new query type needs three things: its own factory class, a read method over the
            // database, and a block like this one.
            ArrivalDaoFactory arrivalDaoFactory = ArrivalDaoFactory.INSTANCE;
            KClass arrivalDaoClass = Reflection.getOrCreateKotlinClass(ArrivalDao.class);
            BeanDefinition arrivalDaoDefinition = new BeanDefinition(rootQualifier, arrivalDaoClass, null, arrivalDaoFactory, Kind.Singleton, CollectionsKt.emptyList());
            SingleInstanceFactory arrivalDaoModuleFactory = new SingleInstanceFactory(arrivalDaoDefinition);
            module.indexPrimaryType(arrivalDaoModuleFactory);
            if (createdAtStart) {
                module.prepareForCreationAtStart(arrivalDaoModuleFactory);
            }
        }

        @Override
        public Object invoke(Object o) {
            // Anything other than a Module fails here with ClassCastException. Unit is the value a
            // Module-to-Unit Kotlin function must return.
            defineModule((Module) o);
            return Unit.INSTANCE;
        }

        /**
         * A two-argument function that Koin calls with the resolving scope and the call's
         * parameters. The parameters are only null-checked and are otherwise unused.
         */
        static final class DatabaseFactory extends Lambda implements Function2 {
            public static final DatabaseFactory INSTANCE = new DatabaseFactory();

            public DatabaseFactory() {
                super(2);
            }

            /**
             * Runs at most once per started Koin instance, because the SingleInstanceFactory keeps
             * the first result. If creation throws, nothing is cached and a later get tries again.
             */
            public final BondisDataBase create(Scope single, ParametersHolder it) {
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Any exception from resolving Application, whatever its type, is turned into
                // one MissingAndroidContextException whose message points at androidContext().
                Application application = ModuleExtKt.androidApplication(single);
                // Building does not open the database file. The asset copy and any migration
                // happen on first access through one of the query objects.
                return createDatabase(application);
            }

            @Override
            public Object invoke(Object o, Object o1) {
                return create((Scope) o, (ParametersHolder) o1);
            }
        }

        static final class StopTimeQueryFactory extends Lambda implements Function2 {
            public static final StopTimeQueryFactory INSTANCE = new StopTimeQueryFactory();

            public StopTimeQueryFactory() {
                super(2);
            }

            /**
             * Resolves the cached database by class, with no qualifier and no parameters. The
             * first such call triggers DatabaseFactory. The method then returns the object the
             * database's stopTimeDao getter gives.
             */
            public final StopTimeQuery create(Scope single, ParametersHolder it) {
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return readStopTimeQuery((BondisDataBase) single.get(Reflection.getOrCreateKotlinClass(BondisDataBase.class), null, null));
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
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Same route as StopTimeQueryFactory, through the database's stopDao getter.
                return readStopCoordinatesQuery((BondisDataBase) single.get(Reflection.getOrCreateKotlinClass(BondisDataBase.class), null, null));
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
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Same route again, through tripDao.
                return readTripIdQuery((BondisDataBase) single.get(Reflection.getOrCreateKotlinClass(BondisDataBase.class), null, null));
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
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // ArrivalDao is served by the database's accessibilityDao getter, not by a getter
                // of a matching name.
                return readArrivalDao((BondisDataBase) single.get(Reflection.getOrCreateKotlinClass(BondisDataBase.class), null, null));
            }

            @Override
            public Object invoke(Object o, Object o1) {
                return create((Scope) o, (ParametersHolder) o1);
            }
        }

        private static final BondisDataBase createDatabase(Application application) {
            // The name argument is the database file name in the app's database directory.
            // Changing it makes Room treat the database as absent and start a new file.
            RoomDatabase.Builder<BondisDataBase> builder = Room.databaseBuilder(application, BondisDataBase.class, "BONDISDB");
            // The path is relative to the app's assets. Room copies this file only when no
            // database file exists yet at open time.
            builder.createFromAsset("database/bondis.db");
            // With migration not required, an upgrade that has no migration path recreates the
            // database instead of throwing, and local changes are lost.
            // A downgrade also drops and recreates the database rather than failing.
            builder.fallbackToDestructiveMigration();
            // allowMainThreadQueries is not set, so Room throws IllegalStateException for blocking
            // DAO calls made on the main thread.
            return builder.build();
        }

        /**
         * This method and the three after it are thin mappers. Each returns what one getter of the
         * built database returns, and the Koin singleton around it means each getter is reached
         * only once.
         */
        private static final ArrivalDao readArrivalDao(BondisDataBase database) {
            return database.accessibilityDao();
        }

        private static final StopTimeQuery readStopTimeQuery(BondisDataBase database) {
            return database.stopTimeDao();
        }

        private static final StopCoordinatesQuery readStopCoordinatesQuery(BondisDataBase database) {
            return database.stopDao();
        }

        private static final TripIdQuery readTripIdQuery(BondisDataBase database) {
            return database.tripDao();
        }
    }
}
