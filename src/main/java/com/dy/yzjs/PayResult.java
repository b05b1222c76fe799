/*
 * Copies the resultStatus and result entries out of a payment's raw result map.
 */
package com.dy.yzjs;

import java.util.Map;

/**
 * 支付宝支付结果：resultStatus "9000" 为成功，result 是需要验证的同步返回
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both getters returning null instead of throwing.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
