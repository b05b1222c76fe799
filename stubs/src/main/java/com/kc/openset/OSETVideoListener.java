/* Stand-in for the OpenSet ad SDK's OSETVideoListener: full-screen video ad events. */
package com.kc.openset;

public interface OSETVideoListener {
    void onLoad();

    void onShow();

    void onVideoStart();

    void onReward(String key);

    void onError(String code, String message);

    void onClick();

    void onClose(String key);

    void onVideoEnd(String key);

    void onItemError(String code, String message);
}
