/*
 * Response model whose info is a single string rather than an object.
 */
package com.dy.yzjs.ui.live.data;

import com.dy.yzjs.common.BaseData;

public class WatermarkData extends BaseData {

    public String info;
}
