/*
 * Supplies Retrofit with Gson-based converters: response bodies are read into the requested type,
 * and request objects are written as UTF-8 JSON. Its Gson carries a factory for classes whose
 * hierarchy declares the same field name more than once. Gson's reflective adapter rejects such
 * duplicate names, so the factory builds an adapter that ignores the parent's copy. For example,
 * if BaseData and its subclass both declare info, BaseData#info is excluded and the JSON info
 * lands on the subclass field.
 */
package com.example.mybase.http;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 把接口返回的 JSON 解析成实体类（Gson）。
 * 实体类常在子类里重新声明父类已有的字段（如 BaseData 子类各自的 info），
 * 这时父类的同名字段不参与解析，值落在子类字段上。
 */
public class HttpResultConverter extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new ShadowedFieldFactory(null)).create();

    public static HttpResultConverter create() {
        return new HttpResultConverter();
    }

    public Gson getGson() {
        return gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once when the converter is created, not once per response.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return (Converter<ResponseBody, Object>) body -> {
            try {
                return adapter.read(gson.newJsonReader(body.charStream()));
            } finally {
                // The body is closed even when parsing throws, which releases the connection.
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return (Converter<Object, RequestBody>) value -> RequestBody.create(MEDIA_TYPE, gson.toJson(value));
    }

    /**
     * 类层级里被子类同名字段遮住的父类字段，解析时跳过
     */
    private static class ShadowedFieldFactory implements TypeAdapterFactory {
        /**
         * 正在为它建解析器的类，不再重复处理
         */
        private final Class<?> current;

        ShadowedFieldFactory(Class<?> current) {
            this.current = current;
        }

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // The nested Gson built below registers a copy of this factory with current set to
            // this type. Returning null here hands that exact type to Gson's default reflective
            // adapter instead of recursing forever, while its field types still pass through this
            // check.
            if (type.getRawType() == current) {
                return null;
            }
            Set<String> shadowed = new HashSet<>();
            Set<String> names = new HashSet<>();
            for (Class<?> c = type.getRawType(); c != null && c != Object.class; c = c.getSuperclass()) {
                // Platform classes are left to Gson's built-in handling.
                if (c.getName().startsWith("java.") || c.getName().startsWith("android.")) {
                    return null;
                }
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) {
                        continue;
                    }
                    // Walking from subclass to parent, a name already seen means this class's
                    // field is hidden by one lower down; it is recorded as class name, then #,
                    // then field name.
                    if (!names.add(f.getName())) {
                        shadowed.add(c.getName() + "#" + f.getName());
                    }
                }
            }
            // With no duplicate names Gson's usual adapter works, so no custom one is built.
            if (shadowed.isEmpty()) {
                return null;
            }
            return new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return shadowed.contains(f.getDeclaringClass().getName() + "#" + f.getName());
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            }).registerTypeAdapterFactory(new ShadowedFieldFactory(type.getRawType())).create().getAdapter(type);
        }
    }
}
