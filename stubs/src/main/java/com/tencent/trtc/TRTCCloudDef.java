/* Stand-in for TRTC's TRTCCloudDef: the constants and parameter types the code uses. */
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTC_APP_SCENE_LIVE = 1;
    public static final int TRTCRoleAnchor = 20;
    public static final int TRTCRoleAudience = 21;
    public static final int TRTC_VIDEO_RENDER_MODE_FILL = 0;
    public static final int TRTC_VIDEO_RENDER_MODE_FIT = 1;

    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
        public int role = TRTCRoleAnchor;
    }

    public static class TRTCQuality {
        public String userId;
        public int quality;
    }

    /**
     * Only the server address and the quality are kept. TRTC's own result also carries loss rates
     * and round-trip time, which this stub never fills or reports.
     */
    public static class TRTCSpeedTestResult {
        public String ip;
        public int quality;
    }

    public static class TRTCVolumeInfo {
        public String userId;
        public int volume;
    }
}
