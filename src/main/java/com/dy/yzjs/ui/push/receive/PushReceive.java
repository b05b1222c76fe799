/*
 * An empty JPush message receiver that adds no behaviour of its own.
 */
package com.dy.yzjs.ui.push.receive;

import cn.jpush.android.service.JPushMessageReceiver;

public class PushReceive extends JPushMessageReceiver {
}
