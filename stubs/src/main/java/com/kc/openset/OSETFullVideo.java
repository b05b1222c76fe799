/* Stand-in for the OpenSet ad SDK's OSETFullVideo: there is no ad to load, so load reports onError on the main looper. */
package com.kc.openset;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class OSETFullVideo {
    private OSETVideoListener listener;

    public void load(Activity activity, String posId, OSETVideoListener listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(() -> listener.onError("S70070", "no ad"));
    }

    public void showAd(Activity activity) {
        if (listener != null) listener.onError("S70070", "no ad");
    }

    public void destory() {
        listener = null;
    }
}
