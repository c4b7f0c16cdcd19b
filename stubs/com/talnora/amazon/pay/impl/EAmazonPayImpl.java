/*
 * Stand-in for the publisher's Amazon pay module (Amazon in-app purchasing), a pay type no job of
 * this build reaches. Billing answers unpaid.
 */
package com.talnora.amazon.pay.impl;

import android.app.Activity;

import com.talnora.amazon.pay.bean.EAmazonOrderBean;
import com.talnora.pay.third.callback.EfunPayParamCallback;

public class EAmazonPayImpl {
    private static EAmazonPayImpl instance;
    private EfunPayParamCallback callback;

    public static EAmazonPayImpl getInstance() {
        if (instance == null) {
            instance = new EAmazonPayImpl();
        }
        return instance;
    }

    public void init(Activity activity) {
    }

    public void setEfunPayParamCallback(EfunPayParamCallback callback) {
        this.callback = callback;
    }

    public void startEfunAmazonPay(Activity activity, EAmazonOrderBean orderBean) {
        callback.onfinishfailPay();
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }
}
