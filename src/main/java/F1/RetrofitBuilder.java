package F1;

import java.util.List;

import okhttp3.Call;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

// Forwards to retrofit2.Retrofit.Builder (retrofit) under the name the code uses: the factory lists are the
// builder's own (converterFactories(), callAdapterFactories()); build() hands it the call factory set here.
public class RetrofitBuilder {
    private final Retrofit.Builder builder = new Retrofit.Builder();
    public final List<Converter.Factory> converterFactories = builder.converterFactories();
    public final List<CallAdapter.Factory> callAdapterFactories = builder.callAdapterFactories();
    public Call.Factory callFactory;

    // The int is an R8 class-merge discriminator; Retrofit.Builder has no such argument.
    public RetrofitBuilder(int merged) {
    }

    public RetrofitBuilder baseUrl(String baseUrl) {
        builder.baseUrl(baseUrl);
        return this;
    }

    public Retrofit build() {
        if (callFactory != null) {
            builder.callFactory(callFactory);
        }
        return builder.build();
    }
}
