/*
 * Stand-in for the publisher's Fortumo module: how a Fortumo payment goes.
 */
package com.talnora.pay.fortumo.callback;

public interface EfunPayParamCallback {
    void payParamCallback(String code, String msg, String platform);

    void onfinishSuccessPay(String result);

    void onfinishfailPay();
}
