/*
 * Collects the subscriptions a view model starts and cancels them together when the view model is
 * cleared.
 */
package com.example.mybase.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 基础 ViewModel：收集请求的订阅，ViewModel 清除时一并取消。
 */
public class BaseViewModel extends ViewModel {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every held subscription but leaves the container usable for later adds.
        disposables.clear();
    }
}
