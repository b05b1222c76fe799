/* Stand-in for LiteAV's TXBeautyManager (camera beauty filters): keeps the settings; no camera image is filtered. */
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    int beautyStyle;
    float beautyLevel, whitenessLevel, ruddyLevel;

    public void setBeautyStyle(int style) {
        beautyStyle = style;
    }

    public void setBeautyLevel(float level) {
        beautyLevel = level;
    }

    public void setWhitenessLevel(float level) {
        whitenessLevel = level;
    }

    public void setRuddyLevel(float level) {
        ruddyLevel = level;
    }
}
