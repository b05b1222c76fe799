/*
 * Holds the data for one province on ChinaMapView. The fill color is used for every outline.
 * normalBordercolor or selectBordercolor strokes the outlines, depending on whether the province
 * is the selected one.
 */
package com.dy.yzjs.ui.custom.map;

import android.graphics.Path;

import java.util.List;

/**
 * 地图上的一个省：名称、轮廓（可能有多块）、填充色和普通/选中时的描边色
 */
public class ProvinceModel {
    private String name;
    /**
     * Each path is filled, stroked and hit-tested separately, so a province made of several pieces
     * can be tapped on any of them.
     */
    private List<Path> listpath;
    private int color;
    private int normalBordercolor;
    /**
     * Drawn with a 2-pixel stroke instead of 1.
     */
    private int selectBordercolor;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Path> getListpath() {
        return listpath;
    }

    public void setListpath(List<Path> listpath) {
        this.listpath = listpath;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getNormalBordercolor() {
        return normalBordercolor;
    }

    public void setNormalBordercolor(int normalBordercolor) {
        this.normalBordercolor = normalBordercolor;
    }

    public int getSelectBordercolor() {
        return selectBordercolor;
    }

    public void setSelectBordercolor(int selectBordercolor) {
        this.selectBordercolor = selectBordercolor;
    }
}
