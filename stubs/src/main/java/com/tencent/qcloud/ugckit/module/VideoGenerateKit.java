/*
 * Stand-in for UGCKit's VideoGenerateKit (renders an edited video with watermarks): a plain
 * stand-in that keeps the settings; generating does nothing, the downloaded file stays as it is.
 */
package com.tencent.qcloud.ugckit.module;

public class VideoGenerateKit {
    private static final VideoGenerateKit INSTANCE = new VideoGenerateKit();

    public static VideoGenerateKit getInstance() {
        return INSTANCE;
    }

    public void setCustomVideoBitrate(int bitrate) {
    }

    public void setVideoResolution(int resolution) {
    }

    public void setCoverGenerate(boolean generate) {
    }

    public void saveVideoToDCIM(boolean save) {
    }

    public void setWaterMark(Object config) {
    }

    public void setTailWaterMark(Object config) {
    }

    public void startGenerate(String videoPath) {
    }
}
