package com.dy.yzjs.common;

/**
 * 下单支付的返回：余额支付时 info 无内容，支付宝为订单串，微信为调起支付的参数
 */
public class PayData extends BaseData<Object> {
}
