/*
 * Copies two entries out of the result map the payment SDK returns, once, in the constructor.
 */
package com.selvitec.project.mmy.module.pay;

import java.util.Map;

/**
 * Outcome of PayTask.payV2, read from the map it returns; resultStatus "9000" means paid.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // Map.get gives null for a missing key, so either field can be null; a null map throws
        // here.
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
