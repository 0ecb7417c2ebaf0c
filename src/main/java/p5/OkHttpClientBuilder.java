package p5;

// okhttp3.OkHttpClient.Builder (okhttp) under the name the code uses: the timeouts it sets, in milliseconds,
// which p5.OkHttpClient hands on to the real builder.
public class OkHttpClientBuilder {
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
}
