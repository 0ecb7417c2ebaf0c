package app.di;

import F5.AndroidContexts;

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

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.storage.FirebaseStorage;

import d3.ModuleDsl;

import routes.InterService;
import routes.RoutesStorage;
import routes.StmService;

import app.remoteconfig.AccessibilityRepository;
import app.remoteconfig.BondisRepository;
import app.remoteconfig.LineStore;

/**
 * Definitions for the storage and repository layer. They pull their dependencies from
 * NetworkModules and FirebaseModules, so those modules must be loaded with this one.
 */
public abstract class DomainModules {
    
    private static final Module module;
    
    static {
        module = ModuleDsl.module(Definition.INSTANCE);
    }
    
    public static final Module getModule() {
        return module;
    }

    /**
     * Applied by ModuleDsl.module. invoke only casts its argument and delegates to defineModule.
     */
    static final class Definition extends Lambda implements Function1 {
        public static final Definition INSTANCE = new Definition();

        public Definition() {
            super(1);
        }

        public final void defineModule(Module module) {
            Intrinsics.f("$this$module", module);
            Definition.RoutesStorageFactory routesStorageFactory = Definition.RoutesStorageFactory.INSTANCE;
            ClassReference routesStorageClass = Reflection.getOrCreateKotlinClass(RoutesStorage.class);
            StringQualifier defaultQualifier = ScopeRegistry.c;
            BeanDefinition routesStorageDefinition = new BeanDefinition(defaultQualifier, routesStorageClass, null, routesStorageFactory, 1);
            SingleInstanceFactory routesStorageModuleFactory = new SingleInstanceFactory(routesStorageDefinition);
            module.a(routesStorageModuleFactory);
            // Read once, so all four definitions below are added to module.c under the same flag
            // value.
            boolean allowOverride = module.a;
            if (allowOverride) {
                module.c.add(routesStorageModuleFactory);
            }

            Definition.BondisRepositoryFactory bondisRepositoryFactory = Definition.BondisRepositoryFactory.INSTANCE;
            ClassReference bondisRepositoryClass = Reflection.getOrCreateKotlinClass(BondisRepository.class);
            BeanDefinition bondisRepositoryDefinition = new BeanDefinition(defaultQualifier, bondisRepositoryClass, null, bondisRepositoryFactory, 1);
            SingleInstanceFactory bondisRepositoryModuleFactory = new SingleInstanceFactory(bondisRepositoryDefinition);
            module.a(bondisRepositoryModuleFactory);
            if (allowOverride) {
                module.c.add(bondisRepositoryModuleFactory);
            }

            Definition.LineStoreFactory lineStoreFactory = Definition.LineStoreFactory.INSTANCE;
            ClassReference lineStoreClass = Reflection.getOrCreateKotlinClass(LineStore.class);
            BeanDefinition lineStoreDefinition = new BeanDefinition(defaultQualifier, lineStoreClass, null, lineStoreFactory, 1);
            SingleInstanceFactory lineStoreModuleFactory = new SingleInstanceFactory(lineStoreDefinition);
            module.a(lineStoreModuleFactory);
            if (allowOverride) {
                module.c.add(lineStoreModuleFactory);
            }

            Definition.AccessibilityRepositoryFactory accessibilityRepositoryFactory = Definition.AccessibilityRepositoryFactory.INSTANCE;
            ClassReference accessibilityRepositoryClass = Reflection.getOrCreateKotlinClass(AccessibilityRepository.class);
            BeanDefinition accessibilityRepositoryDefinition = new BeanDefinition(defaultQualifier, accessibilityRepositoryClass, null, accessibilityRepositoryFactory, 1);
            SingleInstanceFactory accessibilityRepositoryModuleFactory = new SingleInstanceFactory(accessibilityRepositoryDefinition);
            module.a(accessibilityRepositoryModuleFactory);
            if (allowOverride) {
                module.c.add(accessibilityRepositoryModuleFactory);
            }
        }

        @Override
        public Object invoke(Object o) {
            defineModule((Module) o);
            return Unit.INSTANCE;
        }

        /**
         * RoutesStorage is itself a dependency of BondisRepository, so this definition has to stay
         * registered.
         */
        static final class RoutesStorageFactory extends Lambda implements Function2 {
            public static final RoutesStorageFactory INSTANCE = new RoutesStorageFactory();

            public RoutesStorageFactory() {
                super(2);
            }

            public final RoutesStorage create(Scope single, ParametersHolder it) {
                Intrinsics.f("$this$single", single);
                Intrinsics.f("it", it);
                // Needs the unqualified FirebaseStorage definition from NetworkModules. Resolution
                // fails if that module is not loaded.
                RoutesStorage routesStorage = new RoutesStorage((FirebaseStorage) single.a(null, null, Reflection.getOrCreateKotlinClass(FirebaseStorage.class)));
                return routesStorage;
            }

            @Override
            public Object invoke(Object o, Object o1) {
                return create((Scope) o, (ParametersHolder) o1);
            }
        }

        static final class BondisRepositoryFactory extends Lambda implements Function2 {
            public static final BondisRepositoryFactory INSTANCE = new BondisRepositoryFactory();

            public BondisRepositoryFactory() {
                super(2);
            }

            public final BondisRepository create(Scope single, ParametersHolder it) {
                Intrinsics.f("$this$single", single);
                Intrinsics.f("it", it);
                // Every dependency is resolved with a null qualifier, so InterService and
                // StmService must stay registered without one. The qualified Retrofit instances
                // are never asked for here. Constructor order is InterService, StmService,
                // RoutesStorage, FirebaseAnalytics.
                BondisRepository repository = new BondisRepository(
                        (InterService) single.a(null, null, Reflection.getOrCreateKotlinClass(InterService.class)),
                        (StmService) single.a(null, null, Reflection.getOrCreateKotlinClass(StmService.class)),
                        (RoutesStorage) single.a(null, null, Reflection.getOrCreateKotlinClass(RoutesStorage.class)), (FirebaseAnalytics) single.a(null, null,
                        Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class)));
                return repository;
            }

            @Override
            public Object invoke(Object o, Object o1) {
                return create((Scope) o, (ParametersHolder) o1);
            }
        }

        static final class LineStoreFactory extends Lambda implements Function2 {
            public static final LineStoreFactory INSTANCE = new LineStoreFactory();

            public LineStoreFactory() {
                super(2);
            }

            public final LineStore create(Scope single, ParametersHolder it) {
                Intrinsics.f("$this$single", single);
                Intrinsics.f("it", it);
                // Relies on the Android context being registered in the scope. Resolving this
                // without it fails.
                LineStore lineStore = new LineStore(AndroidContexts.androidContext(single));
                return lineStore;
            }

            @Override
            public Object invoke(Object o, Object o1) {
                return create((Scope) o, (ParametersHolder) o1);
            }

        }

        static final class AccessibilityRepositoryFactory extends Lambda implements Function2 {
            public static final AccessibilityRepositoryFactory INSTANCE = new AccessibilityRepositoryFactory();

            public AccessibilityRepositoryFactory() {
                super(2);
            }

            public final AccessibilityRepository create(Scope single, ParametersHolder it) {
                Intrinsics.f("$this$single", single);
                Intrinsics.f("it", it);
                // Same Android context dependency as LineStore.
                AccessibilityRepository bondisRepository = new AccessibilityRepository(AndroidContexts.androidContext(single));
                return bondisRepository;
            }

            @Override
            public Object invoke(Object o, Object o1) {
                return create((Scope) o, (ParametersHolder) o1);
            }
        }
    }
}
