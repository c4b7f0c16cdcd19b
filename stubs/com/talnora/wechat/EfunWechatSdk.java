/*
 * Stand-in for the publisher's WeChat module, a pay type no job of this build reaches. Billing
 * answers unpaid.
 */
package com.talnora.wechat;

import android.app.Activity;

import com.talnora.wxpay.callback.listener.EfunWxPayCallback;

public class EfunWechatSdk {
    private static EfunWechatSdk instance;

    public static EfunWechatSdk getInstance() {
        if (instance == null) {
            instance = new EfunWechatSdk();
        }
        return instance;
    }

    public void efunWxchatPay(Activity activity, String productId, String productName, float payMoney, String userId,
                              String roleId, String roleName, String serverCode, String gameCode, String roleLevel,
                              String remark, String language, String currency, String payFrom, String preferredUrl,
                              String spareUrl, EfunWxPayCallback callback) {
        callback.onFail("unpaid");
    }
}
