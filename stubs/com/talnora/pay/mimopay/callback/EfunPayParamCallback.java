/*
 * Stand-in for the publisher's Mimopay module: how a Mimopay payment goes.
 */
package com.talnora.pay.mimopay.callback;

public interface EfunPayParamCallback {
    void payParamCallback(String code, String msg, String platform);

    void onfinishSuccessPay(String result);

    void onfinishfailPay();

    void onError();
}
