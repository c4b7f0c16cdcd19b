/*
 * Stand-in for the publisher's Fortumo module (carrier billing), a pay type no job of this build
 * reaches. Billing answers unpaid.
 */
package com.talnora.pay.fortumo;

import android.app.Activity;

import com.talnora.pay.fortumo.callback.EfunPayParamCallback;

public class EfunFortumoEntrance {
    private static EfunFortumoEntrance instance;

    public static EfunFortumoEntrance getInstance() {
        if (instance == null) {
            instance = new EfunFortumoEntrance();
        }
        return instance;
    }

    public void fortumoPayWithQuiet(Activity activity, String userId, String gameCode, String serverCode,
                                    String roleId, String remark, String roleName, String roleLevel, String payFrom,
                                    String moneyType, String productId, String area, EfunPayParamCallback callback) {
        callback.onfinishfailPay();
    }
}
