package com.dy.yzjs.utils.CustomMedia;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * 商品视频用的播放引擎。ExoPlayer 不在本构建里，所以用 Jzvd 自带的系统 MediaPlayer 引擎播放
 */
public class JZMediaExo extends JZMediaSystem {
    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }
}
