/*
 * Defines a Koin module of four root-scope singletons: RoutesStorage, BondisRepository, LineStore
 * and AccessibilityRepository. The static initializer applies Definition to a new Module.
 * defineModule wraps each factory in a BeanDefinition and a SingleInstanceFactory and indexes it
 * by class. Factories run lazily on the first get and then return the cached object.
 * BondisRepository pulls in InterService, StmService and FirebaseAnalytics, and RoutesStorage
 * needs FirebaseStorage; NetworkModules and FirebaseModules define those, so they must be loaded
 * into the same Koin application before these are resolved.
 */
package app.di;

import org.koin.android.ext.koin.ModuleExtKt;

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

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.storage.FirebaseStorage;

import org.koin.dsl.ModuleDSLKt;

import routes.InterService;
import routes.RoutesStorage;
import routes.StmService;

import app.remoteconfig.AccessibilityRepository;
import app.remoteconfig.BondisRepository;
import app.remoteconfig.LineStore;

public abstract class DomainModules {
    
    /**
     * Created once during class initialization and returned unchanged by getModule.
     */
    private static final Module module;
    
    static {
        // false sets the module's createdAtStart flag, so none of the eager branches in
        // defineModule are taken.
        module = ModuleDSLKt.module(false, Definition.INSTANCE);
    }
    
    public static final Module getModule() {
        return module;
    }

    /**
     * Applied by ModuleDSLKt.module. invoke only casts its argument and delegates to defineModule.
     */
    static final class Definition extends Lambda implements Function1 {
        public static final Definition INSTANCE = new Definition();

        public Definition() {
            super(1);
        }

        /**
         * All four definitions use a null qualifier and an empty list of secondary types. Each is
         * therefore found only by its exact class, with no name.
         */
        public final void defineModule(Module module) {
            Intrinsics.checkNotNullParameter(module, "$this$module");
            Definition.RoutesStorageFactory routesStorageFactory = Definition.RoutesStorageFactory.INSTANCE;
            KClass routesStorageClass = Reflection.getOrCreateKotlinClass(RoutesStorage.class);
            StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            BeanDefinition routesStorageDefinition = new BeanDefinition(rootQualifier, routesStorageClass, null, routesStorageFactory, Kind.Singleton, CollectionsKt.emptyList());
            SingleInstanceFactory routesStorageModuleFactory = new SingleInstanceFactory(routesStorageDefinition);
            module.indexPrimaryType(routesStorageModuleFactory);
            // Read once, so all four definitions below go to the eager instances under the same flag
            // value.
            boolean createdAtStart = module.get_createdAtStart();
            if (createdAtStart) {
                module.prepareForCreationAtStart(routesStorageModuleFactory);
            }

            // BondisRepository depends on RoutesStorage, but its factory looks RoutesStorage up
            // only when first resolved. The order of the four blocks can change freely.
            Definition.BondisRepositoryFactory bondisRepositoryFactory = Definition.BondisRepositoryFactory.INSTANCE;
            KClass bondisRepositoryClass = Reflection.getOrCreateKotlinClass(BondisRepository.class);
            BeanDefinition bondisRepositoryDefinition = new BeanDefinition(rootQualifier, bondisRepositoryClass, null, bondisRepositoryFactory, Kind.Singleton, CollectionsKt.emptyList());
            SingleInstanceFactory bondisRepositoryModuleFactory = new SingleInstanceFactory(bondisRepositoryDefinition);
            module.indexPrimaryType(bondisRepositoryModuleFactory);
            if (createdAtStart) {
                module.prepareForCreationAtStart(bondisRepositoryModuleFactory);
            }

            Definition.LineStoreFactory lineStoreFactory = Definition.LineStoreFactory.INSTANCE;
            KClass lineStoreClass = Reflection.getOrCreateKotlinClass(LineStore.class);
            BeanDefinition lineStoreDefinition = new BeanDefinition(rootQualifier, lineStoreClass, null, lineStoreFactory, Kind.Singleton, CollectionsKt.emptyList());
            SingleInstanceFactory lineStoreModuleFactory = new SingleInstanceFactory(lineStoreDefinition);
            module.indexPrimaryType(lineStoreModuleFactory);
            if (createdAtStart) {
                module.prepareForCreationAtStart(lineStoreModuleFactory);
            }

            Definition.AccessibilityRepositoryFactory accessibilityRepositoryFactory = Definition.AccessibilityRepositoryFactory.INSTANCE;
            KClass accessibilityRepositoryClass = Reflection.getOrCreateKotlinClass(AccessibilityRepository.class);
            BeanDefinition accessibilityRepositoryDefinition = new BeanDefinition(rootQualifier, accessibilityRepositoryClass, null, accessibilityRepositoryFactory, Kind.Singleton, CollectionsKt.emptyList());
            SingleInstanceFactory accessibilityRepositoryModuleFactory = new SingleInstanceFactory(accessibilityRepositoryDefinition);
            module.indexPrimaryType(accessibilityRepositoryModuleFactory);
            if (createdAtStart) {
                module.prepareForCreationAtStart(accessibilityRepositoryModuleFactory);
            }
        }

        @Override
        public Object invoke(Object o) {
            defineModule((Module) o);
            return Unit.INSTANCE;
        }

        /**
         * Each factory below is a stateless two-argument function object with one shared INSTANCE.
         * Koin calls it with the resolving scope and the call's parameters, and the parameters are
         * null-checked and then ignored.
         */
        static final class RoutesStorageFactory extends Lambda implements Function2 {
            public static final RoutesStorageFactory INSTANCE = new RoutesStorageFactory();

            public RoutesStorageFactory() {
                super(2);
            }

            /**
             * Resolves FirebaseStorage from the scope rather than creating it. The null qualifier
             * matches the unqualified FirebaseStorage definition in NetworkModules.
             */
            public final RoutesStorage create(Scope single, ParametersHolder it) {
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new RoutesStorage((FirebaseStorage) single.get(Reflection.getOrCreateKotlinClass(FirebaseStorage.class), null, null));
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

            /**
             * Built once and shared by every holder of BondisRepository. Its four collaborators
             * are singletons themselves, so it holds the same instances that any other consumer
             * gets.
             */
            public final BondisRepository create(Scope single, ParametersHolder it) {
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Dependencies are resolved in argument order. If any one is undefined, resolution
                // throws before the constructor runs, and nothing is cached.
                return new BondisRepository(
                        (InterService) single.get(Reflection.getOrCreateKotlinClass(InterService.class), null, null),
                        (StmService) single.get(Reflection.getOrCreateKotlinClass(StmService.class), null, null),
                        (RoutesStorage) single.get(Reflection.getOrCreateKotlinClass(RoutesStorage.class), null, null), (FirebaseAnalytics) single.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class),
                        null, null));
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
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // androidContext reads the Context registered when Koin was started and throws if
                // none was given. LineStore and AccessibilityRepository both receive that same
                // Context.
                return new LineStore(ModuleExtKt.androidContext(single));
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
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Same Context source as LineStoreFactory. Each repository is still its own
                // separate singleton.
                return new AccessibilityRepository(ModuleExtKt.androidContext(single));
            }

            @Override
            public Object invoke(Object o, Object o1) {
                return create((Scope) o, (ParametersHolder) o1);
            }
        }
    }
}
