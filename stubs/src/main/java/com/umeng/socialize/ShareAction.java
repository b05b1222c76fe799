/*
 * Stand-in for Umeng share's ShareAction (shares through the WeChat/QQ apps, which are not here):
 * share() reports onStart, then the result set by the system property stub.share.result —
 * "error" or "cancel", otherwise success — on the main looper.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        UMShareListener l = listener;
        if (l == null) return;
        l.onStart(platform);
        String result = System.getProperty("stub.share.result", "ok");
        new Handler(Looper.getMainLooper()).post(() -> {
            if ("error".equals(result)) l.onError(platform, new Exception("分享失败"));
            else if ("cancel".equals(result)) l.onCancel(platform);
            else l.onResult(platform);
        });
    }
}
