/*
 * Video player that plays sound only in fullscreen. The volume is set to full when entering
 * fullscreen or when playback is prepared while fullscreen, and to zero otherwise.
 */
package com.dy.yzjs.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

public class JzvdStdVolumeAfterFullscreen extends JzvdStd {

  public JzvdStdVolumeAfterFullscreen(Context context) {
    super(context);
  }

  public JzvdStdVolumeAfterFullscreen(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onPrepared() {
    super.onPrepared();
    // 1 为全屏
    if (screen == 1) {
      mediaInterface.setVolume(1f, 1f);
    } else {
      mediaInterface.setVolume(0, 0);
    }
  }

  @Override
  public void gotoFullscreen() {
    super.gotoFullscreen();

  }

  @Override
  public void setScreenFullscreen() {
    super.setScreenFullscreen();
    // Guarded because mediaInterface can be null at this point; onPrepared applies the right
    // volume later in that case.
    if (mediaInterface != null) {
      mediaInterface.setVolume(1f, 1f);
    }
  }

  @Override
  public void setScreenNormal() {
    super.setScreenNormal();
    if (mediaInterface != null) {
      mediaInterface.setVolume(0, 0);
    }
  }
}
