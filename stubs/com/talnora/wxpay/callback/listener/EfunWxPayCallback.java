/*
 * Stand-in for the publisher's WeChat pay module: the result of a WeChat payment.
 */
package com.talnora.wxpay.callback.listener;

public interface EfunWxPayCallback {
    void onSuccess(String info);

    void onFail(String info);
}
