/* Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), a remote payment service: no Alipay
 * here, so every payment answers unpaid, as a user who cancels ("6001").
 *
 * TEST HOOK, for tests only (no setting or app code calls it): setNextResultPaid() makes the next
 * payV2 answer paid ("9000"). */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class PayTask {

    private static final AtomicBoolean NEXT_PAID = new AtomicBoolean();

    public PayTask(Activity activity) {
    }

    /** TEST HOOK, for tests only: the next payV2 call, from any PayTask, answers paid. */
    public static void setNextResultPaid() {
        NEXT_PAID.set(true);
    }

    /** @return resultStatus, result and memo, as the SDK gives them */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (NEXT_PAID.getAndSet(false)) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "user cancelled");
        }
        result.put("result", "");
        return result;
    }
}
