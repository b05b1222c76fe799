/* Stand-in for UGCKit's VideoEditerSDK: holds the video editor (a plain marker here; no editing engine). */
package com.tencent.qcloud.ugckit.module.effect;

public class VideoEditerSDK {
    private static final VideoEditerSDK INSTANCE = new VideoEditerSDK();
    private Object editer;

    public static VideoEditerSDK getInstance() {
        return INSTANCE;
    }

    public Object getEditer() {
        return editer;
    }

    public void initSDK() {
        editer = new Object();
    }
}
