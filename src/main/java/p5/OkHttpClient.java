package p5;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Request;

// Forwards to okhttp3.OkHttpClient (okhttp), built by the real OkHttpClient.Builder with the timeouts of an
// OkHttpClientBuilder.
public class OkHttpClient implements Call.Factory {
    private final okhttp3.OkHttpClient client;

    public OkHttpClient(OkHttpClientBuilder builder) {
        client = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.writeTimeout, TimeUnit.MILLISECONDS)
                .build();
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }
}
