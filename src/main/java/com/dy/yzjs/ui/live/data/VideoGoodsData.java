/*
 * One goods item attached to a video: an int bringId plus image, name and price as strings.
 */
package com.dy.yzjs.ui.live.data;

import java.io.Serializable;

public class VideoGoodsData implements Serializable {

    public int bringId;
    public String goodsImg;
    public String goodsName;
    public String bringPrice;
}
