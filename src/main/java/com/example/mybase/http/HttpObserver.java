/*
 * Adapts RxJava's Observer to a pair of callbacks. Each emitted value goes to the success
 * consumer; a stream error is printed and then passed to the error consumer, and either consumer
 * may be null. The nested listener interfaces let older lambda styles plug into the same
 * constructors. The static helpers supply the io-to-main-thread transformer and a lifecycle-bound
 * AutoDispose converter used alongside it. onSubscribe keeps no Disposable, so cancelling has to
 * come from outside this observer, such as through life().
 */
package com.example.mybase.http;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络请求观察者：结果交给成功回调，异常交给失败回调。
 */
public class HttpObserver<T> implements Observer<T> {

    /**
     * 旧写法的成功回调，与 HttpSuccessListener 相同
     */
    public interface OnSuccessListener<T> extends HttpSuccessListener<T> {
    }

    /**
     * 旧写法的失败回调，failure 即 error
     */
    public interface OnFailureListener extends HttpErrorListener {
        void failure(Throwable throwable);

        /**
         * Routes the error() call made by HttpErrorListener.accept on to failure(), so an
         * OnFailureListener only has to implement failure.
         */
        @Override
        default void error(Throwable e) {
            failure(e);
        }
    }

    private final Consumer<T> successListener;
    private final Consumer<Throwable> errorListener;

    public HttpObserver(HttpSuccessListener<T> successListener) {
        this(successListener, null);
    }

    public HttpObserver(HttpSuccessListener<T> successListener, HttpErrorListener errorListener) {
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    public HttpObserver(Consumer<T> successListener, Consumer<Throwable> errorListener) {
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    /**
     * 子线程请求，主线程回调
     */
    public static <T> ObservableTransformer<T, T> schedulers() {
        // subscribeOn(io) runs the request off the main thread, and observeOn delivers onNext and
        // onError on the main thread for UI work.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 同 schedulers()；context 可以是任意 Context（也可能是 Application）
     */
    public static <T> ObservableTransformer<T, T> schedulers(Context context) {
        return schedulers();
    }

    /**
     * 绑定生命周期，页面销毁时自动取消订阅
     */
    public static <T> AutoDisposeConverter<T> life(LifecycleOwner owner) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner));
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (successListener != null) {
            try {
                successListener.accept(t);
            } catch (Exception e) {
                // Consumer.accept may throw checked exceptions that onNext cannot declare;
                // propagate rethrows runtime ones unchanged and wraps checked ones in a
                // RuntimeException.
                throw Exceptions.propagate(e);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (errorListener != null) {
            try {
                errorListener.accept(e);
            } catch (Exception ex) {
                throw Exceptions.propagate(ex);
            }
        }
    }

    @Override
    public void onComplete() {
    }
}
