/*
 * Requests a location through AmapLocationUils. On the first successful fix it writes the location
 * as a JSON string to AppDiskCache under "locinfo", stops locating and calls the callback. The
 * single shared instance holds the application context, so an activity passed to getInstance is
 * not retained.
 */
package com.dy.yzjs.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.auto.runner.base.intf.FunCallback;

/**
 * 定位一次：拿到位置后存成 "locinfo"（province、city、district、lat、long，都是文字），
 * 停掉定位，再回调 callback
 */
public class LocationContext {
    private static LocationContext instance;
    private final Context context;

    private LocationContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized LocationContext getInstance(Context context) {
        if (instance == null) instance = new LocationContext(context);
        return instance;
    }

    public void onStart(FunCallback callback) {
        AmapLocationUils.resetLocation(context, location -> {
            // A null fix or a nonzero error code returns here without saving, stopping or calling
            // back.
            if (location == null || location.getErrorCode() != 0) return;
            JSONObject json = new JSONObject();
            try {
                json.put("province", location.getProvince());
                json.put("city", location.getCity());
                json.put("district", location.getDistrict());
                json.put("lat", String.valueOf(location.getLatitude()));
                json.put("long", String.valueOf(location.getLongitude()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppDiskCache.setValue("locinfo", json.toString());
            AmapLocationUils.stopLocation();
            if (callback != null) callback.onCallback(location, null);
        });
    }
}
