/*
 * Reads a view model class out of generic superclass declarations by reflection.
 */
package com.example.mybase.base;

import androidx.lifecycle.ViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ClassUtil {

    /**
     * 取对象所属类（或其父类）的泛型参数里第一个 ViewModel 类型，没有时返回 null
     */
    public static Class getViewModel(Object obj) {
        // Type arguments that are type variables are not Class instances and are skipped, so the
        // search moves on to the superclass that names a concrete type; e.g. Page extends
        // Base<Binding, MainViewModel> yields MainViewModel.
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && ViewModel.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class) arg;
                    }
                }
            }
        }
        return null;
    }
}
