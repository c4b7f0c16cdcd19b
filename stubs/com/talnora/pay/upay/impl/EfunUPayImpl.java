/*
 * Stand-in for the publisher's UPay module (SMS, card and bank payments), a pay type no job of
 * this build reaches. Billing answers unpaid.
 */
package com.talnora.pay.upay.impl;

import android.app.Activity;
import android.content.Intent;

import com.talnora.pay.third.callback.EfunPayParamCallback;
import com.talnora.pay.upay.bean.EfunUPayOrderBean;

public class EfunUPayImpl {
    private static EfunUPayImpl instance;
    private EfunPayParamCallback callback;

    public static EfunUPayImpl getInstatnce() {
        if (instance == null) {
            instance = new EfunUPayImpl();
        }
        return instance;
    }

    public void init(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void setEfunPayParamCallback(EfunPayParamCallback callback) {
        this.callback = callback;
    }

    public void startEfunPay(Activity activity, EfunUPayOrderBean orderBean) {
        callback.onfinishfailPay();
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
