/* Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app), a remote service: no Alipay here,
 * so every authorisation answers refused, as a user who cancels ("6001"). */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /** @return resultStatus, result and memo, as the SDK gives them */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "user cancelled");
        result.put("result", "");
        return result;
    }
}
