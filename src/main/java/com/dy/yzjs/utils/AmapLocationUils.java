/*
 * Keeps one location client in static fields, shared by every caller. initLocation builds the
 * client with the default options and starts continuous updates. resetLocation reuses the existing
 * client with a new listener, or builds a new client when there is none. stopLocation pauses
 * updates and keeps the client, while destroyLocation releases it so that the next resetLocation
 * starts fresh. Because the client is shared, the most recent listener replaces the one set before
 * it.
 */
package com.dy.yzjs.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * @description 高德地图定位工具类
 */
public class AmapLocationUils {

    /**
     * Null until initLocation runs, and null again after destroyLocation. resetLocation,
     * stopLocation and destroyLocation check this field before using it.
     */
    private static AMapLocationClient locationClient = null;
    //声明定位参数对象
    private static AMapLocationClientOption locationOption = null;

    /**
     * 初始化定位
     *
     * @param context  上下文对象
     * @param listener 定位回调
     */
    public static void initLocation(Context context, AMapLocationListener listener) {

        //初始化client
        locationClient = new AMapLocationClient(context);
        //设置定位参数
        locationOption = getDefaultOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(listener);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * 默认的定位参数
     */
    private static AMapLocationClientOption getDefaultOption() {

        // Continuous mode with a 2000 ms interval keeps calling the listener until stopLocation
        // runs, so a caller that wants a single fix must stop the client itself.
        // setLocationProtocol is static, so building these options also sets the protocol for
        // every client in the process.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // 可选，设置定位模式，可选的模式有高精度、仅设备、仅网络
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置网络请求超时时间，单位毫秒
        mOption.setHttpTimeOut(30000);
        // 可选，设置连续定位的时间间隔，单位毫秒。只有在连续定位模式下生效，单次定位模式下不会生效。
        mOption.setInterval(2000);
        // 设置是否返回地址信息
        mOption.setNeedAddress(true);
        // 设置是否单次定位
        mOption.setOnceLocation(false);
        // 设置是否等待设备wifi刷新，如果设置为true,会自动变为单次定位，持续定位时不要使用
        mOption.setOnceLocationLatest(false);
        // 设置网络定位请求协议为HTTP
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        // 设置是否使用传感器
        mOption.setSensorEnable(false);
        // 设置是否开启wifi扫描
        mOption.setWifiScan(true);
        // 可选，是否使用缓存定位
        mOption.setLocationCacheEnable(true);
        return mOption;
    }

    /**
     * 设置相关参数，重新定位
     *
     * @param context  上下文对象
     * @param listener 定位回调
     */
    public static void resetLocation(Context context, AMapLocationListener listener) {

        // A missing client means either that initialization never ran or that destroyLocation ran.
        // Both cases go through full initialization.
        if (locationClient == null) {
            initLocation(context, listener);
        } else {
            // 设置定位监听
            locationClient.setLocationListener(listener);
            //启动定位
            locationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    public static void stopLocation() {
        // 停止定位
        if (locationClient != null) {
            // Stopping keeps the client and its options, so resetLocation can start it again
            // without rebuilding.
            locationClient.stopLocation();
        }
    }


    /**
     * 销毁定位
     */
    public static void destroyLocation() {
        if (locationClient != null) {
            locationClient.onDestroy();
            // Clearing both fields lets the next resetLocation call build a new client with fresh
            // options.
            locationClient = null;
            locationOption = null;
        }
    }
}
