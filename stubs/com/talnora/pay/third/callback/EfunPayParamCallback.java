/*
 * Stand-in for the publisher's third-party pay modules: how a third-party payment goes.
 */
package com.talnora.pay.third.callback;

public interface EfunPayParamCallback {
    void payParamCallback(String code, String msg, String platform);

    void onfinishSuccessPay(String result);

    void onfinishfailPay();

    void onCancel();
}
