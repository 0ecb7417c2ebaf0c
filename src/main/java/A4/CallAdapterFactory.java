package A4;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

// A retrofit2.CallAdapter.Factory both Retrofits register. Which library factory it was is not known (NAMES.md
// section 6); the services are suspend functions, which Retrofit adapts itself, so it adapts no type.
public class CallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return null;
    }
}
