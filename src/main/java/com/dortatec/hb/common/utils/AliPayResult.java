package com.dortatec.hb.common.utils;

import java.util.Map;

/**
 * Result map of the Alipay SDK's payV2 call. resultStatus "9000" means paid.
 */
public class AliPayResult {

    private String resultStatus;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
