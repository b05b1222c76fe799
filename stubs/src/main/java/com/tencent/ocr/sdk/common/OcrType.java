/* Stand-in for Tencent OCR's OcrType: what kind of card to read. */
package com.tencent.ocr.sdk.common;

public enum OcrType {
    BankCardOCR
}
