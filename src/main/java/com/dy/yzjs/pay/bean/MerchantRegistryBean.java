package com.dy.yzjs.pay.bean;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

/**
 * 商户注册的返回，调用方只看 status/message
 */
public class MerchantRegistryBean extends BaseData implements Serializable {
}
