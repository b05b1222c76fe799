package com.dy.yzjs.pay.bean;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

/**
 * 商户提现的返回，调用方只看 status/message
 */
public class MerchantWithdrawalBean extends BaseData implements Serializable {
}
