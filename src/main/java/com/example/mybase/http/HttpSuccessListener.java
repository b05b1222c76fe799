package com.example.mybase.http;

import io.reactivex.functions.Consumer;

/**
 * 请求成功回调。也是 Consumer，所以 HttpObserver 也能直接接收 RxJava 的 Consumer。
 */
public interface HttpSuccessListener<T> extends Consumer<T> {
    void success(T t);

    @Override
    default void accept(T t) {
        success(t);
    }
}
