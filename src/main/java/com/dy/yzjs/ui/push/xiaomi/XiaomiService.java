package com.dy.yzjs.ui.push.xiaomi;

import com.xiaomi.push.service.XMPushService;

/**
 * Description: XiaoMi
 */
public class XiaomiService extends XMPushService {
}
