/* Stand-in for UGCKit's TelephonyUtil (tells players of phone calls): there are no calls here, so it never reports. */
package com.tencent.qcloud.ugckit.utils;

public class TelephonyUtil {
    private static final TelephonyUtil INSTANCE = new TelephonyUtil();
    private OnTelephoneListener listener;

    public interface OnTelephoneListener {
        void onRinging();

        void onOffhook();

        void onIdle();
    }

    public static TelephonyUtil getInstance() {
        return INSTANCE;
    }

    public void setOnTelephoneListener(OnTelephoneListener listener) {
        this.listener = listener;
    }

    public void initPhoneListener() {
    }

    public void uninitPhoneListener() {
        listener = null;
    }
}
