/*
 * Builds the app's HTTP clients as Koin root-scope singletons: two Retrofit instances told apart
 * by the qualifiers "stm" and "inter", one service interface created from each, and a
 * FirebaseStorage bound to a fixed bucket. The static initializer applies Definition to a new
 * Module, and defineModule registers each factory behind a SingleInstanceFactory. Nothing is built
 * until first requested. A request for StmService or InterService first resolves its Retrofit by
 * type plus qualifier, so each service uses the one cached Retrofit of its kind. Both base URLs
 * can be overridden by JVM system properties, read at that first creation.
 */
package app.di;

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

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.Gson;

import com.google.firebase.FirebaseApp;
import org.koin.dsl.ModuleDSLKt;

import routes.InterService;
import routes.StmService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public abstract class NetworkModules {

    /**
     * Created once in the static initializer. getModule returns this same instance every time.
     */
    private static final Module module;

    static {
        // The false argument is createdAtStart, so every prepareForCreationAtStart branch below is
        // skipped.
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

        public final void defineModule(Module module) {
            Intrinsics.checkNotNullParameter(module, "$this$module");
            // Both Retrofit definitions share the type Retrofit, so only the qualifier keeps their
            // index keys apart. Without it, the second registration would take the same key as the
            // first.
            StringQualifier stmQualifier = new StringQualifier("stm");
            StmRetrofitFactory stmRetrofitFactory = StmRetrofitFactory.INSTANCE;
            KClass retrofitClass = Reflection.getOrCreateKotlinClass(Retrofit.class);
            StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            BeanDefinition retrofitDefinition = new BeanDefinition(rootQualifier, retrofitClass, stmQualifier, stmRetrofitFactory, Kind.Singleton, CollectionsKt.emptyList());
            SingleInstanceFactory retrofitModuleFactory = new SingleInstanceFactory(retrofitDefinition);
            module.indexPrimaryType(retrofitModuleFactory);
            boolean createdAtStart = module.get_createdAtStart();
            if (createdAtStart) {
                module.prepareForCreationAtStart(retrofitModuleFactory);
            }

            StmServiceFactory stmServiceFactory = StmServiceFactory.INSTANCE;
            KClass stmServiceClass = Reflection.getOrCreateKotlinClass(StmService.class);
            // The services carry no qualifier, so callers such as BondisRepositoryFactory resolve
            // StmService and InterService by class alone.
            BeanDefinition stmServiceDefinition = new BeanDefinition(rootQualifier, stmServiceClass, null, stmServiceFactory, Kind.Singleton, CollectionsKt.emptyList());
            SingleInstanceFactory stmServiceModuleFactory = new SingleInstanceFactory(stmServiceDefinition);
            module.indexPrimaryType(stmServiceModuleFactory);
            if (createdAtStart) {
                module.prepareForCreationAtStart(stmServiceModuleFactory);
            }

            // StringQualifier compares by value, so the new "inter" qualifier built in
            // InterServiceFactory finds this definition. The two strings must change together.
            StringQualifier interQualifier = new StringQualifier("inter");
            InterRetrofitFactory interRetrofitFactory = InterRetrofitFactory.INSTANCE;
            KClass interRetrofitClass = Reflection.getOrCreateKotlinClass(Retrofit.class);
            BeanDefinition interRetrofitDefinition = new BeanDefinition(rootQualifier, interRetrofitClass, interQualifier, interRetrofitFactory, Kind.Singleton, CollectionsKt.emptyList());
            SingleInstanceFactory interRetrofitModuleFactory = new SingleInstanceFactory(interRetrofitDefinition);
            module.indexPrimaryType(interRetrofitModuleFactory);
            if (createdAtStart) {
                module.prepareForCreationAtStart(interRetrofitModuleFactory);
            }

            InterServiceFactory interServiceFactory = InterServiceFactory.INSTANCE;
            KClass interServiceClass = Reflection.getOrCreateKotlinClass(InterService.class);
            BeanDefinition interServiceDefinition = new BeanDefinition(rootQualifier, interServiceClass, null, interServiceFactory, Kind.Singleton, CollectionsKt.emptyList());
            SingleInstanceFactory interServiceModuleFactory = new SingleInstanceFactory(interServiceDefinition);
            module.indexPrimaryType(interServiceModuleFactory);
            if (createdAtStart) {
                module.prepareForCreationAtStart(interServiceModuleFactory);
            }

            // Consumed by RoutesStorageFactory in DomainModules, which looks FirebaseStorage up
            // with a null qualifier to match this definition.
            FirebaseStorageFactory firebaseStorageFactory = FirebaseStorageFactory.INSTANCE;
            KClass storageClass = Reflection.getOrCreateKotlinClass(FirebaseStorage.class);
            BeanDefinition storageDefinition = new BeanDefinition(rootQualifier, storageClass, null, firebaseStorageFactory, Kind.Singleton, CollectionsKt.emptyList());
            SingleInstanceFactory storageModuleFactory = new SingleInstanceFactory(storageDefinition);
            module.indexPrimaryType(storageModuleFactory);
            if (createdAtStart) {
                module.prepareForCreationAtStart(storageModuleFactory);
            }
        }

        @Override
        public Object invoke(Object o) {
            defineModule((Module) o);
            return Unit.INSTANCE;
        }

        /**
         * Each factory below is a stateless function object with a shared INSTANCE. The scope and
         * parameters Koin passes are only null-checked, except where a factory resolves a Retrofit
         * from the scope.
         */
        static final class StmRetrofitFactory extends Lambda implements Function2 {
            public static final StmRetrofitFactory INSTANCE = new StmRetrofitFactory();

            public StmRetrofitFactory() {
                super(2);
            }

            public final Retrofit create(Scope single, ParametersHolder it) {
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                Retrofit.Builder builder = new Retrofit.Builder();
                // The default is used only when the property is unset. baseUrl throws
                // IllegalArgumentException for a value that is not an HTTP or HTTPS URL, and
                // Retrofit also rejects a base URL whose path does not end in a slash.
                builder.baseUrl(System.getProperty("stm.base.url", "https://www.montevideo.gub.uy/"));
                // A Gson with default settings, so JSON names map directly onto Java field names
                // with no naming policy.
                Gson gson = new Gson();
                GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
                builder.addConverterFactory(gsonConverterFactory);
                // This client is built inside the factory and used only by the "stm" Retrofit.
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // All three timeouts are the same 10 s, given in milliseconds.
                clientBuilder.connectTimeout(10000, unit);
                clientBuilder.readTimeout(10000, unit);
                clientBuilder.writeTimeout(10000, unit);
                OkHttpClient client = clientBuilder.build();
                builder.client(client);
                // build throws IllegalStateException when no base URL is set. getProperty with a
                // default never returns null, so a URL is always present by this point.
                return builder.build();
            }

            @Override
            public Object invoke(Object o, Object o1) {
                return create((Scope) o, (ParametersHolder) o1);
            }
        }

        static final class StmServiceFactory extends Lambda implements Function2 {
            public static final StmServiceFactory INSTANCE = new StmServiceFactory();

            public StmServiceFactory() {
                super(2);
            }

            public final StmService create(Scope single, ParametersHolder it) {
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // A fresh StringQualifier equals the one in the definition because it compares by
                // value. Retrofit's create builds a dynamic proxy and throws
                // IllegalArgumentException unless StmService is an interface.
                Retrofit stmRetrofit = (Retrofit) single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), new StringQualifier("stm"), null);
                return stmRetrofit.create(StmService.class);
            }

            @Override
            public Object invoke(Object o, Object o1) {
                return create((Scope) o, (ParametersHolder) o1);
            }
        }

        static final class InterRetrofitFactory extends Lambda implements Function2 {
            public static final InterRetrofitFactory INSTANCE = new InterRetrofitFactory();

            public InterRetrofitFactory() {
                super(2);
            }

            public final Retrofit create(Scope single, ParametersHolder it) {
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                Retrofit.Builder builder = new Retrofit.Builder();

                // Same override rule as the "stm" URL, under its own property name. An unset
                // property falls back to the default.
                String url = System.getProperty("backend.base.url", "https://transit-api.example");
                builder.baseUrl(url);
                Gson gson = new Gson();
                GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
                builder.addConverterFactory(gsonConverterFactory);
                // No client is given, so Retrofit creates its own default OkHttpClient for this
                // instance, separate from the one configured for "stm".
                return builder.build();
            }

            @Override
            public Object invoke(Object o, Object o1) {
                return create((Scope) o, (ParametersHolder) o1);
            }

        }

        static final class InterServiceFactory extends Lambda implements Function2 {
            public static final InterServiceFactory INSTANCE = new InterServiceFactory();

            public InterServiceFactory() {
                super(2);
            }

            public final InterService create(Scope single, ParametersHolder it) {
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Resolves the Retrofit under "inter".
                Retrofit interRetrofit = (Retrofit) single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), new StringQualifier("inter"), null);
                // Koin caches the result, so one proxy is made and then reused for every
                // InterService request.
                return interRetrofit.create(InterService.class);
            }

            @Override
            public Object invoke(Object o, Object o1) {
                return create((Scope) o, (ParametersHolder) o1);
            }
        }

        static final class FirebaseStorageFactory extends Lambda implements Function2 {
            public static final FirebaseStorageFactory INSTANCE = new FirebaseStorageFactory();

            public FirebaseStorageFactory() {
                super(2);
            }

            public final FirebaseStorage create(Scope single, ParametersHolder it) {
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");

                // getInstance returns the default app and throws IllegalStateException if Firebase
                // has not been initialized in this process.
                FirebaseApp app = FirebaseApp.getInstance();
                // The instance is tied to the bucket named here rather than to the app's default
                // bucket.
                return FirebaseStorage.getInstance(app, "gs://transit-bucket.example");
            }

            @Override
            public Object invoke(Object o, Object o1) {
                return create((Scope) o, (ParametersHolder) o1);
            }

        }
    }
}
