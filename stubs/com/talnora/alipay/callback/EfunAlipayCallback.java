/*
 * Stand-in for the publisher's Alipay module: the result of an Alipay payment.
 */
package com.talnora.alipay.callback;

public interface EfunAlipayCallback {
    void onSuccess(String result);

    void onFail(String reason);
}
