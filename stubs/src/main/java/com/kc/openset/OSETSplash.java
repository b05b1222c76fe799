/* Stand-in for the OpenSet ad SDK's OSETSplash: no ad is shown; the ad ends at once through onClose, on the main looper. */
package com.kc.openset;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class OSETSplash {
    private static final OSETSplash INSTANCE = new OSETSplash();

    public static OSETSplash getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, ViewGroup container, String posId, OSETListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onClose);
    }

    public void destroy() {
    }
}
