/* Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), written from the app's callers: a billing stand-in that never pays. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Payment with the Alipay app; always answers unpaid. */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers resultStatus "6001" (cancelled by the user): nothing is ever paid here. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Both arguments are ignored; the Alipay SDK's payV2 runs the payment.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "payment stand-in: not paid");
        return result;
    }
}
