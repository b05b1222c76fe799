/* Stand-in for UGCKit's UGCKitEditConfig: the output settings of a generated video. */
package com.tencent.qcloud.ugckit.module.editer;

public class UGCKitEditConfig {
    public int videoBitrate = 0;
    public int resolution = 2;
    public boolean isCoverGenerate = false;
    public boolean isSaveToDCIM = true;
    public Object mWaterMarkConfig;
    public Object mTailWaterMarkConfig;
}
