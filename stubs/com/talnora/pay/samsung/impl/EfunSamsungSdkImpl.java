/*
 * Stand-in for the publisher's Samsung pay module, a pay type no job of this build reaches.
 * Billing answers unpaid.
 */
package com.talnora.pay.samsung.impl;

import android.app.Activity;

import com.talnora.pay.samsung.bean.EfunSamsungOrderBean;
import com.talnora.pay.third.callback.EfunPayParamCallback;

public class EfunSamsungSdkImpl {
    private EfunPayParamCallback callback;

    public void setEfunPayParamCallback(EfunPayParamCallback callback) {
        this.callback = callback;
    }

    public void startEfunPay(Activity activity, EfunSamsungOrderBean orderBean) {
        callback.onfinishfailPay();
    }
}
