/*
 * Stand-in for TRTC's TRTCCloud (real-time audio/video rooms with camera and native codecs): a
 * plain stand-in. Camera, microphone and views do nothing; entering and leaving a room report
 * through the registered listener on the main looper. No other user is ever in the room.
 */
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCCloud {
    private static TRTCCloud instance;
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private TRTCCloudListener listener;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        instance = null;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    private void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Reports onEnterRoom: a positive time, or -3316 when the user id is missing. */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        TRTCCloudListener l = listener;
        long result = params.userId == null || params.userId.isEmpty() ? -3316 : 100;
        if (l != null) post(() -> l.onEnterRoom(result));
    }

    public void exitRoom() {
        TRTCCloudListener l = listener;
        if (l != null) post(() -> l.onExitRoom(0));
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public void setDefaultStreamRecvMode(boolean autoRecvAudio, boolean autoRecvVideo) {
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
    }

    public void stopLocalPreview() {
    }

    public void setLocalViewFillMode(int mode) {
    }

    public void startLocalAudio() {
    }

    public void stopLocalAudio() {
    }

    public void switchCamera() {
    }

    /** There is no torch: answers false. */
    public boolean enableTorch(boolean enable) {
        return false;
    }

    public boolean isCameraTorchSupported() {
        return false;
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId) {
    }

    public void stopAllRemoteView() {
    }

    public void setRemoteViewFillMode(String userId, int mode) {
    }
}
