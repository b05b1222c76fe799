/*
 * Plain holder for one banner entry: an int type plus path and url strings.
 */
package com.dy.yzjs.ui.live.data;

public class BannerData {

    public int type;
    public String path;
    public String url;
}
