package com.dy.yzjs.ui.push.service;

import cn.jpush.android.service.JCommonService;

/**
 * Description: JPush
 */
public class PushService extends JCommonService {
}
