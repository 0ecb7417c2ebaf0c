package app.di;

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

import d3.FirebaseApp;
import d3.ModuleDsl;

import j3.AnalyticsProvider;

import j4.FirebaseRemoteConfig;
import j4.RemoteConfigComponent;

/**
 * Holds the FirebaseAnalytics and FirebaseRemoteConfig definitions, built once when the class is
 * first loaded.
 */
public abstract class FirebaseModules {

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
            Definition.AnalyticsFactory analyticsFactory = Definition.AnalyticsFactory.INSTANCE;
            ClassReference analyticsClass = Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class);
            StringQualifier rootQualifier = ScopeRegistry.c;
            BeanDefinition analyticsDefinition = new BeanDefinition(rootQualifier, analyticsClass, null, analyticsFactory, 1);
            SingleInstanceFactory analyticsModuleFactory = new SingleInstanceFactory(analyticsDefinition);
            // Each factory is passed to module.a. Only when the module's a flag is true is it also
            // appended to module.c. Both definitions repeat that pair, so a new one needs both
            // steps.
            module.a(analyticsModuleFactory);
            boolean allowOverride = module.a;
            if (allowOverride) {
                module.c.add(analyticsModuleFactory);
            }

            Definition.FirebaseInstanceFactory instanceFactory = Definition.FirebaseInstanceFactory.INSTANCE;
            ClassReference instanceClass = Reflection.getOrCreateKotlinClass(FirebaseRemoteConfig.class);
            BeanDefinition instanceDefinition = new BeanDefinition(rootQualifier, instanceClass, null, instanceFactory, 1);
            SingleInstanceFactory instanceModuleFactory = new SingleInstanceFactory(instanceDefinition);
            module.a(instanceModuleFactory);
            if (allowOverride) {
                module.c.add(instanceModuleFactory);
            }
        }

        @Override
        public Object invoke(Object o) {
            // The cast throws ClassCastException if anything other than a Module is passed.
            defineModule((Module) o);
            return Unit.INSTANCE;
        }

        static final class AnalyticsFactory extends Lambda implements Function2 {
            public static final AnalyticsFactory INSTANCE = new AnalyticsFactory();

            public AnalyticsFactory() {
                super(2);
            }

            public final FirebaseAnalytics create(Scope single, ParametersHolder it) {
                Intrinsics.f("$this$single", single);
                Intrinsics.f("it", it);
                // The analytics object comes from AnalyticsProvider rather than being built here.
                FirebaseAnalytics firebasedAnalytics = AnalyticsProvider.getAnalytics();
                return firebasedAnalytics;
            }

            @Override
            public Object invoke(Object o, Object o1) {
                return create((Scope) o, (ParametersHolder) o1);
            }
        }

        static final class FirebaseInstanceFactory extends Lambda implements Function2 {
            public static final FirebaseInstanceFactory INSTANCE = new FirebaseInstanceFactory();

            public FirebaseInstanceFactory() {
                super(2);
            }

            public final FirebaseRemoteConfig create(Scope single, ParametersHolder it) {
                Intrinsics.f("$this$single", single);
                Intrinsics.f("it", it);
                // This goes through the default FirebaseApp, so that app must be initialized
                // before this definition is first resolved. The "firebase" key selects the default
                // Remote Config namespace.
                FirebaseRemoteConfig instance = ((RemoteConfigComponent) FirebaseApp.getInstance().get(RemoteConfigComponent.class)).get("firebase");
                Intrinsics.e("getInstance()", instance);
                return instance;
            }

            @Override
            public Object invoke(Object o, Object o1) {
                return create((Scope) o, (ParametersHolder) o1);
            }
        }
    }
}
