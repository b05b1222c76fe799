/*
 * Builds Retrofit ApiService clients that all share one OkHttpClient, so every call gets the same
 * timeouts and passes through HttpNewInterceptor.
 */
package com.tencent.qcloud.xiaoshipin.common.utils;

import com.example.mybase.http.HttpResultConverter;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HttpFactory {
    private static OkHttpClient okHttpClient = new OkHttpClient
            .Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)

            .addInterceptor(new HttpNewInterceptor())
            .build();

    public static ApiService getInstance() {
        // A new Retrofit and proxy are made on every call; createAsync runs calls on OkHttp's own
        // threads, and HttpResultConverter parses the replies.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(Constants.HOST_API)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .addConverterFactory(HttpResultConverter.create())
                .build()
                .create(ApiService.class);
    }
}
