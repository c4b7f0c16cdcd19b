/*
 * Stand-in for the publisher's MOL SEA Plus module (Thai SMS and card payments), a pay type no job
 * of this build reaches. Billing answers unpaid.
 */
package com.talnora.pay.molseaplus;

import android.app.Activity;

import com.talnora.pay.molseaplus.callback.PaymentCompleteCallback;
import com.talnora.pay.molseaplus.utils.Constant;

public class EfunMOLSEAPlusEntrance {
    private static EfunMOLSEAPlusEntrance instance;

    public static EfunMOLSEAPlusEntrance getInstance() {
        if (instance == null) {
            instance = new EfunMOLSEAPlusEntrance();
        }
        return instance;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void payBySMS(Activity activity, String userId, String roleId, String payMoney, String serverCode,
                         String roleLevel, String remark, PaymentCompleteCallback.PaymentCompleteListener listener) {
        listener.onPayFail();
    }

    public void payByCard(Activity activity, Constant.PayType payType, String userId, String roleId, String serverCode,
                          String roleLevel, String remark, PaymentCompleteCallback.PaymentCompleteListener listener) {
        listener.onPayFail();
    }
}
