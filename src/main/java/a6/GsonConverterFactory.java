package a6;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

// Forwards to retrofit2.converter.gson.GsonConverterFactory (converter-gson), whose constructor is private:
// the code constructs it with its Gson, as GsonConverterFactory.create(gson) does.
public class GsonConverterFactory extends Converter.Factory {
    private final retrofit2.converter.gson.GsonConverterFactory factory;

    public GsonConverterFactory(Gson gson) {
        factory = retrofit2.converter.gson.GsonConverterFactory.create(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return factory.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
