package com.dy.yzjs.pay.bean;

import java.io.Serializable;

/**
 * 提现下单返回的 info，调用方不读其中内容
 */
public class ScpayCreateOrderBean implements Serializable {
}
