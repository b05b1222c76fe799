/*
 * Stand-in for Tencent OCR's OcrSDKKit (camera scan recognised by Tencent's servers, neither of
 * which is here). startProcessOcr answers on the main looper: with the system property
 * stub.ocr.response set (the OCR JSON, e.g. {"CardNo":"6222...","BankInfo":"某银行(10000000)"}) it
 * succeeds with that response and a 1x1 PNG as the scanned image; unset, it fails.
 */
package com.tencent.ocr.sdk.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class OcrSDKKit {
    private static final OcrSDKKit INSTANCE = new OcrSDKKit();
    private static final String PIXEL_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8/5+hHgAHggJ/PchI7wAAAABJRU5ErkJggg==";
    private OcrSDKConfig config;

    public static OcrSDKKit getInstance() {
        return INSTANCE;
    }

    public void initWithConfig(Context context, OcrSDKConfig config) {
        this.config = config;
    }

    public void startProcessOcr(Activity activity, OcrType type, Object customUi, ISDKKitResultListener listener) {
        String response = System.getProperty("stub.ocr.response");
        String requestId = "stub-" + System.currentTimeMillis();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config == null) listener.onProcessFailed("OcrSdk.NotInit", "OCR SDK not initialised", requestId);
            else if (response == null || response.isEmpty()) listener.onProcessFailed("OcrSdk.Unavailable", "OCR 不可用", requestId);
            else listener.onProcessSucceed(response, PIXEL_PNG, requestId);
        });
    }

    public void release() {
        config = null;
    }
}
