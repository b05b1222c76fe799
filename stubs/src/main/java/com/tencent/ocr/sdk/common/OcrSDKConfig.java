/* Stand-in for Tencent OCR's OcrSDKConfig: the scan settings, made with a builder. */
package com.tencent.ocr.sdk.common;

public class OcrSDKConfig {
    String secretId, secretKey, tempToken;
    OcrType ocrType;
    OcrModeType modeType;

    public static Builder newBuilder(String secretId, String secretKey, String tempToken) {
        Builder b = new Builder();
        b.config.secretId = secretId;
        b.config.secretKey = secretKey;
        b.config.tempToken = tempToken;
        return b;
    }

    public static class Builder {
        final OcrSDKConfig config = new OcrSDKConfig();

        public Builder ocrType(OcrType type) {
            config.ocrType = type;
            return this;
        }

        public Builder setModeType(OcrModeType type) {
            config.modeType = type;
            return this;
        }

        public OcrSDKConfig build() {
            return config;
        }
    }
}
