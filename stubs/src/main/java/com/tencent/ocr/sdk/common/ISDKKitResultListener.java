/* Stand-in for Tencent OCR's ISDKKitResultListener: the outcome of a card scan. */
package com.tencent.ocr.sdk.common;

public interface ISDKKitResultListener {
    void onProcessSucceed(String response, String srcBase64Image, String requestId);

    void onProcessFailed(String errorCode, String message, String requestId);
}
