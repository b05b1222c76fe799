/*
 * Holds the parsed map that ChinaMapView draws: the province list and the coordinate extent of
 * every outline, which the view uses to scale the map to its width and shift it to the origin.
 */
package com.dy.yzjs.ui.custom.map;

import java.util.ArrayList;
import java.util.List;

/**
 * 整张地图：各省和所有轮廓坐标的范围
 */
public class ChinaMapModel {
    private List<ProvinceModel> provinceslist = new ArrayList<>();
    /**
     * These are in the map's own coordinates. Width is maxX minus minX; when it is not positive,
     * the view uses a scale of 1.
     */
    private float maxX, maxY, minX, minY;

    public List<ProvinceModel> getProvinceslist() {
        return provinceslist;
    }

    public void setProvinceslist(List<ProvinceModel> provinceslist) {
        this.provinceslist = provinceslist;
    }

    public float getMaxX() {
        return maxX;
    }

    public void setMaxX(float maxX) {
        this.maxX = maxX;
    }

    public float getMaxY() {
        return maxY;
    }

    public void setMaxY(float maxY) {
        this.maxY = maxY;
    }

    public float getMinX() {
        return minX;
    }

    public void setMinX(float minX) {
        this.minX = minX;
    }

    public float getMinY() {
        return minY;
    }

    public void setMinY(float minY) {
        this.minY = minY;
    }
}
