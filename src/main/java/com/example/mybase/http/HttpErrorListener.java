package com.example.mybase.http;

import io.reactivex.functions.Consumer;

/**
 * 请求失败回调。也是 Consumer，所以 HttpObserver 也能直接接收 RxJava 的 Consumer。
 */
public interface HttpErrorListener extends Consumer<Throwable> {
    void error(Throwable e);

    @Override
    default void accept(Throwable e) {
        error(e);
    }
}
