/*
 * Builds two lazily cached Retrofit API clients, one with 30-second timeouts and one with
 * 300-second timeouts. Both return RxJava2 types and parse bodies with the shared result
 * converter. Each reads its base URL from the assets when first built and sends every request
 * through a token interceptor. The interceptor reads the saved login on each call, so a login or
 * logout takes effect on the next request without rebuilding either client.
 */
package com.dy.yzjs.common;

import android.text.TextUtils;

import com.dy.yzjs.ui.password.entity.LoginInfoBean;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseApplication;
import com.example.mybase.http.HttpResultConverter;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 商城接口（API）的客户端。接口地址是 assets/api.properties 里的 base_url。
 * 已登录时，调用方没带 token 的请求由拦截器补上登录的 token。
 */
public class HttpFactory {

    /**
     * The two are separate OkHttp clients with their own connection pools, and each is built at
     * most once per process.
     */
    private static API api;
    private static API apiTimeout300;

    /**
     * synchronized, so concurrent first calls cannot build two clients. Later calls just return
     * the cached one.
     */
    public static synchronized API getInstance() {
        if (api == null) {
            api = create(30);
        }
        return api;
    }

    /**
     * 超时 300 秒，用于耗时长的请求（如视频处理）
     */
    public static synchronized API getInstanceTimeout300() {
        if (apiTimeout300 == null) {
            apiTimeout300 = create(300);
        }
        return apiTimeout300;
    }

    /**
     * One value covers connect, read and write alike. For example, 30 allows up to 30 seconds for
     * each phase.
     */
    private static API create(int timeoutSeconds) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor())
                .build();
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(HttpResultConverter.create())
                .build()
                .create(API.class);
    }

    /**
     * Runs once for each client build, so at most twice per process.
     */
    private static String baseUrl() {
        Properties properties = new Properties();
        try (InputStream in = BaseApplication.getInstance().getAssets().open("api.properties")) {
            properties.load(in);
        } catch (IOException e) {
            // A missing or unreadable asset is rethrown unchecked, so getInstance() fails instead
            // of returning a client.
            throw new IllegalStateException("assets/api.properties", e);
        }
        // Null when the key is absent, and Retrofit's baseUrl then throws. Retrofit also rejects a
        // base URL whose path does not end with a slash.
        return properties.getProperty("base_url");
    }

    /**
     * 补 token：表单里没有 token 字段时加进表单；没有请求体的 POST 发一个只有 token 的表单；
     * 其他请求（如上传文件）地址里没有 token 时加在地址上。
     */
    private static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            LoginInfoBean login = AppDiskCache.getLogin();
            // With no login or an empty token, the request goes out unchanged.
            if (login == null || TextUtils.isEmpty(login.token)) {
                return chain.proceed(request);
            }
            RequestBody body = request.body();
            // FormBody is immutable, so the form is rebuilt. Fields are copied in encoded form so
            // they are not encoded a second time.
            if (body instanceof FormBody) {
                FormBody form = (FormBody) body;
                FormBody.Builder builder = new FormBody.Builder();
                for (int i = 0; i < form.size(); i++) {
                    // If the caller already sent a token field, the original request is sent and
                    // the partly built copy is dropped.
                    if ("token".equals(form.name(i))) {
                        return chain.proceed(request);
                    }
                    builder.addEncoded(form.encodedName(i), form.encodedValue(i));
                }
                // The token goes after every original field, e.g. a=1&b=2 becomes a=1&b=2&token=T,
                // where T is the saved token.
                builder.add("token", login.token);
                return chain.proceed(request.newBuilder().method(request.method(), builder.build()).build());
            }
            // A POST with no body or a zero-length one is sent as a form holding only the token. A
            // body of unknown length (-1) falls through to the URL case.
            if ("POST".equals(request.method()) && (body == null || body.contentLength() == 0)) {
                FormBody form = new FormBody.Builder().add("token", login.token).build();
                return chain.proceed(request.newBuilder().post(form).build());
            }
            // Any other request, such as multipart or JSON, keeps its body and gets the token as a
            // query parameter unless the URL already has one.
            if (request.url().queryParameter("token") == null) {
                return chain.proceed(request.newBuilder()
                        .url(request.url().newBuilder().addQueryParameter("token", login.token).build())
                        .build());
            }
            // Reached only when the URL already carries a token.
            return chain.proceed(request);
        }
    }
}
