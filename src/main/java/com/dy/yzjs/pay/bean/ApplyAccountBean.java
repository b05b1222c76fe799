package com.dy.yzjs.pay.bean;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

/**
 * 开通支付账户的返回，调用方只看 status/message
 */
public class ApplyAccountBean extends BaseData implements Serializable {
}
