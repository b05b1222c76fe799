/*
 * Turns each response object into callbacks by reading its status, message and info fields through
 * reflection, so any entity that declares those fields works whatever its class. A status of
 * "9999" counts as success and yields onSuccess(info) followed by onSuccess(message, code). Any
 * other status, and any stream error, goes to onFail.
 */
package com.example.mybase.base;

import java.lang.reflect.Field;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * ViewModel 用的请求观察者：接口返回 {status, message, info}，
 * status 为 "9999" 时回调 onSuccess(info) 和 onSuccess(message, code)，否则回调 onFail。
 */
public abstract class BaseObserver<T> implements Observer<Object> {

    private static final String SUCCESS = "9999";

    protected abstract void onSuccess(T t);

    protected void onSuccess(String msg, int code) {
    }

    protected void onFail(String msg, int code) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(Object data) {
        // String.valueOf turns a missing or null status into "null", which fails the parse below
        // and gives code -1; "9999" gives 9999.
        String status = String.valueOf(fieldOf(data, "status"));
        String message = (String) fieldOf(data, "message");
        int code;
        try {
            code = Integer.parseInt(status);
        } catch (NumberFormatException e) {
            code = -1;
        }
        if (SUCCESS.equals(status)) {
            onSuccess((T) fieldOf(data, "info"));
            onSuccess(message, code);
        } else {
            onFail(message, code);
        }
    }

    @Override
    public void onError(Throwable e) {
        onFail(e.getMessage(), -1);
    }

    @Override
    public void onComplete() {
    }

    /**
     * 从最底层的类往上找同名字段（子类重新声明的 info 优先）
     */
    private static Object fieldOf(Object data, String name) {
        // Starts at the runtime class, so a field redeclared in a subclass is found before the
        // parent's copy; a name absent from every class in the chain yields null.
        for (Class<?> c = data.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(data);
            } catch (NoSuchFieldException e) {
                // 到父类里找
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
