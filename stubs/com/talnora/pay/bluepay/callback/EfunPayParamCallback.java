/*
 * Stand-in for the publisher's BluePay module: how a BluePay payment goes.
 */
package com.talnora.pay.bluepay.callback;

public interface EfunPayParamCallback {
    void payParamCallback(String code, String msg, String platform);

    void onfinishSuccessPay(String result);

    void onfinishfailPay();

    void onCancel();
}
