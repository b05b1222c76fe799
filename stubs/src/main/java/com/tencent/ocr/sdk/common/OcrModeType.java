/* Stand-in for Tencent OCR's OcrModeType: how the card is captured. */
package com.tencent.ocr.sdk.common;

public enum OcrModeType {
    OCR_DETECT_AUTO_MANUAL
}
