/*
 * Sends the update checker's GET and POST requests through one shared OkHttp client and delivers
 * results on the main thread. Both request methods rewrite the address with apiUrl and then hand
 * the request to enqueue. Network failures reach onError with the exception message, and responses
 * reach onResponse with the body text.
 */
package com.example.mybase.utils;

import android.os.Handler;
import android.os.Looper;

import com.example.mybase.base.BaseApplication;
import com.vector.update_app.HttpManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 检查更新的网络请求（OkHttp），结果回到主线程。
 * 地址里 "Api/" 之后的接口路径按 assets/api.properties 的 base_url 请求，与商城接口走同一个服务器。
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    /**
     * One static client serves every instance, so the connection pool and the 15-second connect
     * and read timeouts are shared.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void asyncGet(String url, Map<String, String> params, Callback callBack) {
        // HttpUrl.get throws IllegalArgumentException if the rewritten address is not a valid http
        // or https URL.
        HttpUrl.Builder builder = HttpUrl.get(apiUrl(url)).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        enqueue(new Request.Builder().url(builder.build()).build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, Callback callBack) {
        // The params are sent as an application/x-www-form-urlencoded body.
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        enqueue(new Request.Builder().url(apiUrl(url)).post(body.build()).build(), callBack);
    }

    private void enqueue(Request request, Callback callBack) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callBack.onError(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() blocks, so the body is read here on OkHttp's worker thread and a
                // missing body becomes an empty string; only the finished text is posted to the
                // main thread.
                String result = response.body() == null ? "" : response.body().string();
                handler.post(() -> callBack.onResponse(result));
            }
        });
    }

    private static String apiUrl(String url) {
        int index = url.indexOf("/Api/");
        if (index < 0) {
            return url;
        }
        Properties properties = new Properties();
        try (InputStream in = BaseApplication.getInstance().getAssets().open("api.properties")) {
            properties.load(in);
        } catch (IOException e) {
            return url;
        }
        return properties.getProperty("base_url") + url.substring(index + "/Api/".length());
    }
}
