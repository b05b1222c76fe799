package com.dy.yzjs.pay.bean;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

/**
 * 解绑银行卡的返回，调用方只看 status/message
 */
public class UnbindBankCardBean extends BaseData implements Serializable {
}
