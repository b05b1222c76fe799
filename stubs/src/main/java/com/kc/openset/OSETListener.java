/* Stand-in for the OpenSet ad SDK's OSETListener: splash ad events. */
package com.kc.openset;

public interface OSETListener {
    void onShow();

    void onError(String code, String message);

    void onClose();

    void onItemError(String code, String message);

    void onClick();
}
