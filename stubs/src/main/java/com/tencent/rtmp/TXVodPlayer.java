/*
 * Stand-in for LiteAV's TXVodPlayer (on-demand video player with a native decoder): a plain
 * stand-in that keeps its play state and position but decodes and draws nothing and sends no events.
 */
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private boolean autoPlay = true, playing, mute;
    private float position;
    private String url;

    public TXVodPlayer(Context context) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setRenderMode(int mode) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
    }

    public void setConfig(TXVodPlayConfig config) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public int startPlay(String url) {
        this.url = url;
        position = 0;
        playing = autoPlay;
        return 0;
    }

    public void stopPlay(boolean clearLastFrame) {
        playing = false;
        position = 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        if (url != null) playing = true;
    }

    public void seek(float seconds) {
        position = seconds;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** Seconds; 0, since nothing is loaded. */
    public float getDuration() {
        return 0;
    }

    public float getCurrentPlaybackTime() {
        return position;
    }
}
