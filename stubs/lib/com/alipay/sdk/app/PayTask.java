// Stand-in for the Alipay SDK's PayTask: there is no Alipay here, so nothing is ever paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers in the SDK's result format with status 4000 (payment failed); the order is left unpaid. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={4000};memo={支付宝不可用，未支付};result={}";
    }
}
