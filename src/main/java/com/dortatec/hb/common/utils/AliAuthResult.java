/*
 * Reads the auth result map once, in the constructor, into three strings; each stays null when its
 * entry is missing. The "result" string is split on '&' and each piece is split at its first '='.
 * Only result_code and auth_code are kept. For example, result_code="200"&auth_code="abc" with
 * removeBrackets gives 200 and abc.
 */
package com.dortatec.hb.common.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result map of the Alipay SDK's authV2 call. resultStatus "9000" with result_code "200" means
 * authorised. "result" is an &-joined k=v string holding result_code and auth_code.
 */
public class AliAuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets strip the quotes around the values inside "result"
     */
    public AliAuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // A piece with no '=' is skipped. Splitting at the first '=' keeps any later '=' inside
        // the value. A repeated key overwrites the earlier value.
        for (String pair : result.split("&")) {
            int index = pair.indexOf('=');
            if (index < 0) {
                continue;
            }
            String key = pair.substring(0, index);
            String value = pair.substring(index + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    private static String removeBrackets(String value) {
        // Strips at most one quote from each end, so a lone quote becomes an empty string after
        // the first step.
        if (value.startsWith("\"")) {
            value = value.substring(1);
        }
        if (value.endsWith("\"")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
