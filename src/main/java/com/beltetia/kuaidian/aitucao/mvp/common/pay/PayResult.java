package com.beltetia.kuaidian.aitucao.mvp.common.pay;

import java.util.Map;

/**
 * The map the Alipay SDK returns from a payment, read by its keys.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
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
