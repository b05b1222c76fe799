/*
 * An empty JPush message receiver subclass that keeps every callback it inherits.
 */
package com.dy.yzjs.ui.push.huawei;

import cn.jpush.android.service.JPushMessageReceiver;

public class HuaweiReceive  extends JPushMessageReceiver {

}
