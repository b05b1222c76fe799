/*
 * A plain AppCompatSeekBar subclass: both constructors only call super, so it behaves exactly like
 * its parent, and the two-argument constructor lets a layout file declare it.
 */
package com.dy.yzjs.ui.live.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 短视频播放进度条
 */
public class MySeekBar extends AppCompatSeekBar {
    public MySeekBar(Context context) {
        super(context);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
