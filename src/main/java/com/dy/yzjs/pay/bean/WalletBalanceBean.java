package com.dy.yzjs.pay.bean;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

/**
 * 钱包余额查询的返回，info 原样显示
 */
public class WalletBalanceBean extends BaseData implements Serializable {
}
