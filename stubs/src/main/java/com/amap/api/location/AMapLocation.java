/*
 * Stand-in for the AMap location SDK's AMapLocation (com.amap.api.location): a fix (a Location)
 * with its province, city, district and address, or an error code with the SDK's error text. As
 * the SDK does, a GPS fix in mainland China is given in GCJ-02 coordinates, not WGS-84.
 */
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_FAILURE_NOWIFIANDAP = 13;
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 14;

    /** Krasovsky 1940 ellipsoid: semi-major axis and eccentricity squared, as GCJ-02 uses. */
    private static final double AXIS = 6378245.0, EE = 0.00669342162296594323;

    private int errorCode;
    private String errorInfo = "success";
    private String province = "";
    private String city = "";
    private String district = "";
    private String address = "";

    /** A fix, with the address the geocoder gave for it (or none). */
    AMapLocation(Location fix, Address a) {
        super(fix);
        double lat = fix.getLatitude(), lng = fix.getLongitude();
        if (lng > 72.004 && lng < 137.8347 && lat > 0.8293 && lat < 55.8271) {
            double x = lng - 105.0, y = lat - 35.0, rad = lat / 180.0 * Math.PI;
            double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                    + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                    + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                    + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320.0 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
            double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                    + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                    + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                    + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
            double magic = 1 - EE * Math.sin(rad) * Math.sin(rad);
            setLatitude(lat + dLat * 180.0 / (AXIS * (1 - EE) / (magic * Math.sqrt(magic)) * Math.PI));
            setLongitude(lng + dLng * 180.0 / (AXIS / Math.sqrt(magic) * Math.cos(rad) * Math.PI));
        }
        if (a != null) {
            province = a.getAdminArea() == null ? "" : a.getAdminArea();
            city = a.getLocality() == null ? "" : a.getLocality();
            district = a.getSubLocality() == null ? "" : a.getSubLocality();
            address = a.getMaxAddressLineIndex() < 0 ? "" : a.getAddressLine(0);
        }
    }

    /** A failure: the SDK's code and text. */
    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
