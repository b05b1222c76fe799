/*
 * Holds one advertisement banner entry: its name, link, file and navigation type, all kept as
 * strings.
 */
package com.dy.yzjs.ui.goods.entity;

public class BannerData {

    public String adName;
    public String adURL;
    public String adFile;
    public String goType;

}
