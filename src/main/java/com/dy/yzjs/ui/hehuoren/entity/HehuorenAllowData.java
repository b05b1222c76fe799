package com.dy.yzjs.ui.hehuoren.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

/**
 * Describe: 合伙人申请内容或者状态
 */
public class HehuorenAllowData extends BaseData implements Serializable {
    //合伙人申请信息
    public String info;
}
