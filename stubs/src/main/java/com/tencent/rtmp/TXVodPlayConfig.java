/* Stand-in for LiteAV's TXVodPlayConfig: on-demand player settings (kept, not used: there is no decoder). */
package com.tencent.rtmp;

public class TXVodPlayConfig {
    String cacheFolderPath;
    int maxCacheItems;
    int progressInterval;

    public void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public void setMaxCacheItems(int count) {
        maxCacheItems = count;
    }

    public void setProgressInterval(int ms) {
        progressInterval = ms;
    }
}
