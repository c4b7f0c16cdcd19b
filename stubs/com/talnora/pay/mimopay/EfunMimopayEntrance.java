/*
 * Stand-in for the publisher's Mimopay module (Indonesian payments), a pay type no job of this
 * build reaches. Billing answers unpaid.
 */
package com.talnora.pay.mimopay;

import android.app.Activity;

import com.talnora.pay.mimopay.callback.EfunPayParamCallback;
import com.talnora.pay.mimopay.utils.MimopayConstants;

public class EfunMimopayEntrance {
    private static EfunMimopayEntrance instance;

    public static EfunMimopayEntrance getInstance() {
        if (instance == null) {
            instance = new EfunMimopayEntrance();
        }
        return instance;
    }

    public void mimopay2(Activity activity, MimopayConstants.PayType payType, String userId, String gameCode,
                         String serverCode, String roleId, String roleLevel, String remark, String payFrom,
                         String moneyType, String payMoney, String payStone, EfunPayParamCallback callback) {
        callback.onfinishfailPay();
    }
}
