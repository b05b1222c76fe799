/*
 * Stand-in for the AMap location SDK's AMapLocationListener (com.amap.api.location): takes each
 * result of AMapLocationClient, a fix or an error code.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
