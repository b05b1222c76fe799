/*
 * One shared okhttp3 client for uploads.
 */
package app.auto.runner.base.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * A single shared client lets every upload reuse one connection pool; the read and write timeouts
 * apply to each read or write, not to the whole request.
 */
public class MyOkhttpUtils {

    private static MyOkhttpUtils instance;

    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    /**
     * Synchronized so that two threads asking at the same moment cannot each create an instance
     * with its own client.
     */
    public static synchronized MyOkhttpUtils getMyOkhttpInstance() {
        if (instance == null) {
            instance = new MyOkhttpUtils();
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
