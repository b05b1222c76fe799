/*
 * Stand-in for the AMap location SDK's AMapLocationClient (com.amap.api.location, served as
 * com.amap.api:location, whose network location and address come from AMap's servers, which can't
 * be had). The fix comes from the host's LocationManager (the GPS provider), and the address from
 * android.location.Geocoder for that fix. Results come to the listener on the main looper: a new
 * fix at once, else one each interval (only one in once mode). Without the location permission,
 * with the GPS provider off, or with no fix yet, the result is the error the SDK gives: 12, 13, 14.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private Location fix;
    private final Runnable tick = this::tick;
    private final LocationListener gps = location -> {
        fix = location;
        handler.removeCallbacks(tick);
        handler.post(tick);
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Asks the GPS for fixes; the first result comes at once when a fix is known or it fails. */
    public void startLocation() {
        stopLocation();
        if (permitted()) {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0, gps, Looper.getMainLooper());
            fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        boolean known = fix != null || !permitted() || !manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        handler.postDelayed(tick, known ? 0 : option.getInterval());
    }

    public void stopLocation() {
        handler.removeCallbacks(tick);
        manager.removeUpdates(gps);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private boolean permitted() {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void tick() {
        AMapLocation result;
        if (!permitted()) {
            result = new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        } else if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            result = new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP, "网络定位失败，请检查设备是否插入sim卡，是否开启移动网络或开启了wifi模块");
        } else if (fix == null) {
            result = new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "GPS 定位失败，由于设备当前 GPS 状态差,建议持设备到相对开阔的露天场所再次尝试");
        } else {
            result = new AMapLocation(fix, option.isNeedAddress() ? address(fix) : null);
        }
        if (option.isOnceLocation()) {
            stopLocation();
        } else {
            handler.postDelayed(tick, option.getInterval());
        }
        if (listener != null) listener.onLocationChanged(result);
    }

    /** The geocoder's first address for the fix, or null when it has none. */
    private Address address(Location at) {
        try {
            List<Address> found = new Geocoder(context).getFromLocation(at.getLatitude(), at.getLongitude(), 1);
            return found == null || found.isEmpty() ? null : found.get(0);
        } catch (IOException e) {
            return null;
        }
    }
}
