/*
 * Registers FirebaseAnalytics and FirebaseRemoteConfig as Koin root-scope singletons, taken lazily
 * from the Firebase SDK's own global instances on first request. The static initializer applies
 * Definition to a new Module. defineModule wraps each factory in a BeanDefinition and a
 * SingleInstanceFactory and indexes it by class, with no qualifier. For eager creation it adds
 * factories straight to the module's eager instances instead of calling prepareForCreationAtStart;
 * with createdAtStart false, that path does not run.
 */
package app.di;

import kotlin.Unit;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;

import org.koin.core.instance.SingleInstanceFactory;

import org.koin.core.module.Module;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.qualifier.StringQualifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.koin.core.registry.ScopeRegistry;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.Firebase;
import org.koin.dsl.ModuleDSLKt;

import com.google.firebase.analytics.AnalyticsKt;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public abstract class FirebaseModules {

    /**
     * Built in the static initializer and shared by every getModule caller.
     */
    private static final Module module;

    static {
        // The false flag leaves both definitions lazy, so neither Firebase object is fetched until
        // something asks for it.
        module = ModuleDSLKt.module(false, Definition.INSTANCE);
    }

    public static final Module getModule() {
        return module;
    }

    static final class Definition extends Lambda implements Function1 {
        public static final Definition INSTANCE = new Definition();

        public Definition() {
            super(1);
        }

        /**
         * BondisRepositoryFactory in DomainModules resolves FirebaseAnalytics by class with a null
         * qualifier, which is exactly the key this definition is indexed under.
         */
        public final void defineModule(Module module) {
            Intrinsics.checkNotNullParameter(module, "$this$module");
            Definition.AnalyticsFactory analyticsFactory = Definition.AnalyticsFactory.INSTANCE;
            KClass analyticsClass = Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class);
            StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            BeanDefinition analyticsDefinition = new BeanDefinition(rootQualifier, analyticsClass, null, analyticsFactory, Kind.Singleton, CollectionsKt.emptyList());
            SingleInstanceFactory analyticsModuleFactory = new SingleInstanceFactory(analyticsDefinition);
            // Each factory is passed to indexPrimaryType. Only when the module's _createdAtStart flag is
            // true is it also appended to its eagerInstances. Both definitions repeat that pair, so a new one needs both
            // steps.
            module.indexPrimaryType(analyticsModuleFactory);
            boolean createdAtStart = module.get_createdAtStart();
            if (createdAtStart) {
                module.getEagerInstances().add(analyticsModuleFactory);
            }

            Definition.RemoteConfigFactory remoteConfigFactory = Definition.RemoteConfigFactory.INSTANCE;
            KClass remoteConfigClass = Reflection.getOrCreateKotlinClass(FirebaseRemoteConfig.class);
            BeanDefinition remoteConfigDefinition = new BeanDefinition(rootQualifier, remoteConfigClass, null, remoteConfigFactory, Kind.Singleton, CollectionsKt.emptyList());
            SingleInstanceFactory remoteConfigModuleFactory = new SingleInstanceFactory(remoteConfigDefinition);
            module.indexPrimaryType(remoteConfigModuleFactory);
            if (createdAtStart) {
                module.getEagerInstances().add(remoteConfigModuleFactory);
            }
        }

        @Override
        public Object invoke(Object o) {
            defineModule((Module) o);
            return Unit.INSTANCE;
        }

        /**
         * A stateless function object. Koin passes the scope and parameters, and neither is used
         * beyond the null checks.
         */
        static final class AnalyticsFactory extends Lambda implements Function2 {
            public static final AnalyticsFactory INSTANCE = new AnalyticsFactory();

            public AnalyticsFactory() {
                super(2);
            }

            /**
             * Koin keeps the first result, so later gets return that cached object and the
             * Firebase getter is not called again.
             */
            public final FirebaseAnalytics create(Scope single, ParametersHolder it) {
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // The analytics object comes from the Firebase.analytics getter rather than being built here.
                return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
            }

            @Override
            public Object invoke(Object o, Object o1) {
                return create((Scope) o, (ParametersHolder) o1);
            }
        }

        static final class RemoteConfigFactory extends Lambda implements Function2 {
            public static final RemoteConfigFactory INSTANCE = new RemoteConfigFactory();

            public RemoteConfigFactory() {
                super(2);
            }

            /**
             * Runs once per Koin instance, like the analytics factory, and the cached object is
             * returned after that.
             */
            public final FirebaseRemoteConfig create(Scope single, ParametersHolder it) {
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // This goes through the default FirebaseApp, so that app must be initialized
                // before this definition is first resolved.
                FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                // getInstance is a Java method, so its result is checked for null before it is
                // returned as a non-null type. A null throws here rather than later in a caller.
                Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
                return remoteConfig;
            }

            @Override
            public Object invoke(Object o, Object o1) {
                return create((Scope) o, (ParametersHolder) o1);
            }
        }
    }
}
