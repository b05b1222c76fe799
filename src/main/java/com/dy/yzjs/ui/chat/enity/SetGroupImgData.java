/*
 * Unlike the other responses, info here is a plain string rather than a nested object.
 */
package com.dy.yzjs.ui.chat.enity;

import com.dy.yzjs.common.BaseData;

public class SetGroupImgData extends BaseData{

    public String info;
}
