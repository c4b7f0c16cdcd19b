/*
 * Stand-in for the publisher's Alipay module, a pay type no job of this build reaches. Billing
 * answers unpaid.
 */
package com.talnora.alipay.entrance;

import android.app.Activity;

import com.talnora.alipay.callback.EfunAlipayCallback;

public class EfunAlipay {
    private static EfunAlipay instance;

    public static EfunAlipay getInstance() {
        if (instance == null) {
            instance = new EfunAlipay();
        }
        return instance;
    }

    public void init(Activity activity) {
    }

    public void pay(Activity activity, String productId, String payMoney, String userId, String roleId,
                    String roleName, String serverCode, String gameCode, String roleLevel, String remark,
                    String language, String currency, String payFrom, String packageName,
                    EfunAlipayCallback callback, String preferredUrl, String spareUrl) {
        callback.onFail("unpaid");
    }
}
